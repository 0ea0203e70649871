/*
 * Mutable record of one scan result: a timestamp, a required image info string and an auto-layout
 * flag. equals and hashCode use the same three fields. Because the fields are public and mutable,
 * changing one after storing the object in a hash-based collection changes its hash.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultEntity {

    public String imageInfo;
    public boolean isAutoLayout;

    public long time;

    public ScanResultEntity(long j, String str, boolean z) {
        // imageInfo must be non-null at construction, though the public field can be reassigned
        // later.
        Intrinsics.checkNotNullParameter(str, "imageInfo");
        this.time = j;
        this.imageInfo = str;
        this.isAutoLayout = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanResultEntity)) {
            return false;
        }
        ScanResultEntity scanResultEntity = (ScanResultEntity) obj;
        if (this.time != scanResultEntity.time || !Intrinsics.areEqual(this.imageInfo, scanResultEntity.imageInfo)) {
            return false;
        }
        return this.isAutoLayout == scanResultEntity.isAutoLayout;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combineHash(Long.hashCode(this.time) * 31, 31, this.imageInfo);
        // The flag's hash is added without a further multiply by 31.
        return Boolean.hashCode(this.isAutoLayout) + hash;
    }

    @Override
    public final String toString() {
        long j = this.time;
        String str = this.imageInfo;
        boolean z = this.isAutoLayout;
        StringBuilder sb = new StringBuilder("AnyscanResultEntity(time=");
        sb.append(j);
        sb.append(", imageInfo=");
        sb.append(str);
        sb.append(", isAutoLayout=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
