/*
 * Immutable value for an installation response: uri, fid, refresh token, auth token result and
 * response code, each of which may be null. equals compares all five with null-aware checks, and
 * hashCode folds the same five in the same order, so equal objects hash alike.
 */
package app.core;

import com.google.firebase.installations.remote.InstallationResponse$ResponseCode;

public final class InstallationResponseData
{
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthTokenResult authToken;
    public final InstallationResponse$ResponseCode responseCode;

    public InstallationResponseData(String uri, String fid, String refreshToken, AuthTokenResult authToken, InstallationResponse$ResponseCode responseCode)
    {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override public final boolean equals(Object o)
    {
        InstallationResponse$ResponseCode responseCode;
        AuthTokenResult authToken;
        String refreshToken;
        String fid;
        String uri;
        if(o == this)
        {
            return true;
        }
        // instanceof accepts any InstallationResponseData; other types and null fall through to
        // false.
        if(o instanceof InstallationResponseData)
        {
            InstallationResponseData installationResponseData = (InstallationResponseData) o;
            uri = installationResponseData.uri;
            fid = installationResponseData.fid;
            refreshToken = installationResponseData.refreshToken;
            authToken = installationResponseData.authToken;
            responseCode = installationResponseData.responseCode;
            if(this.uri == null ? uri == null : this.uri.equals(uri))
            {
                // The remaining four fields are joined with &&, so the first mismatch ends the
                // comparison; two nulls in a field count as equal.
                return (this.fid == null ? fid == null : this.fid.equals(fid)) && (this.refreshToken == null ? refreshToken == null : this.refreshToken.equals(refreshToken)) && (this.authToken == null ? authToken == null : this.authToken.equals(authToken)) && (this.responseCode == null ? responseCode == null : this.responseCode.equals(responseCode));
            }
        }
        return false;
    }

    @Override public final int hashCode()
    {
        String uri = this.uri;
        // The first field's hash is xored with 1000003, and each later step multiplies by 1000003
        // and then xors in the next hash. A null field adds 0, and overflow wraps.
        int i = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int i2 = (i ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int i3 = (i2 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        AuthTokenResult authToken = this.authToken;
        int i4 = (i3 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        InstallationResponse$ResponseCode responseCode = this.responseCode;
        // The last field is xored in without a final multiply.
        return i4 ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    @Override public final String toString()
    {
        // The label reads InstallationResponse, not the class name, and every field is printed,
        // including both tokens.
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
}
