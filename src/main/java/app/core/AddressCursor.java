/*
 * Walks the addresses of a list of gRPC EquivalentAddressGroups in order, keeping a group index
 * and an address index inside that group. Callers set addressGroups first, then read with
 * getAddress, step with advance, jump with seek and rewind with reset. hasCurrent tells whether
 * the position is still inside the list.
 */
package app.core;

import java.net.SocketAddress;
import java.util.List;

public final class AddressCursor {

    public List addressGroups;
    public int groupIndex;
    public int addressIndex;

    public SocketAddress getAddress() {
        if (!hasCurrent()) {
            throw new IllegalStateException("Index is past the end of the address group list");
        }
        return (SocketAddress) ((io.grpc.EquivalentAddressGroup) addressGroups.get(groupIndex)).getAddresses().get(addressIndex);
    }

    /**
     * From groups [[a, b], [c]] at (0, 1), the address index reaches 2, so the cursor rolls to (1,
     * 0) and returns true. One more call gives (2, 0), which is past the end, and returns false.
     */
    public boolean advance() {
        if (!hasCurrent()) {
            return false;
        }
        io.grpc.EquivalentAddressGroup group = (io.grpc.EquivalentAddressGroup) addressGroups.get(groupIndex);
        addressIndex++;
        if (addressIndex >= group.getAddresses().size()) {
            groupIndex++;
            addressIndex = 0;
            if (groupIndex >= addressGroups.size()) {
                return false;
            }
        }
        return true;
    }

    public void reset() {
        groupIndex = 0;
        addressIndex = 0;
    }

    /**
     * Takes the first group whose list holds an equal address; when none matches, the position is
     * left as it was.
     */
    public boolean seek(SocketAddress needle) {
        for (int groupIdx = 0; groupIdx < addressGroups.size(); groupIdx++) {
            io.grpc.EquivalentAddressGroup group = (io.grpc.EquivalentAddressGroup) addressGroups.get(groupIdx);
            int addrIdx = group.getAddresses().indexOf(needle);
            if (addrIdx != -1) {
                groupIndex = groupIdx;
                addressIndex = addrIdx;
                return true;
            }
        }
        return false;
    }

    public boolean hasCurrent() {
        return groupIndex < addressGroups.size();
    }
}
