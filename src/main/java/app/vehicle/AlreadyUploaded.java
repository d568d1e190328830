/*
 * An upload-state value that names a remote file by URL, an optional id and an integer status; the
 * wizard's areDocumentsSettled counts it as settled, and equality covers all three fields.
 */
package app.vehicle;

import app.ui.helper.CrashLogger;
import base.DbUtils;
import app.checks.NullChecks;

public final class AlreadyUploaded extends DbUtils {

    public final String remoteUrl;
    public final String remoteId;
    public final int documentStatus;

    /**
     * The int argument comes second but is stored as documentStatus; remoteUrl must be non-null
     * because hashCode dereferences it, while remoteId may be null.
     */
    public AlreadyUploaded(String remoteUrl, int documentId, String remoteId) {
        super();
        NullChecks.checkNotNullParameter("remoteUrl", remoteUrl);
        this.remoteUrl = remoteUrl;
        this.remoteId = remoteId;
        this.documentStatus = documentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlreadyUploaded)) {
            return false;
        }
        AlreadyUploaded alreadyUploaded = (AlreadyUploaded) obj;
        return NullChecks.areEqual(this.remoteUrl, alreadyUploaded.remoteUrl) &&
                NullChecks.areEqual(this.remoteId, alreadyUploaded.remoteId) &&
                this.documentStatus == alreadyUploaded.documentStatus;
    }

    @Override
    public final int hashCode() {
        // Hashes remoteUrl, then remoteId (0 when null), then documentStatus, with multiplier 31,
        // matching the fields equals compares.
        int stringHash = this.remoteUrl.hashCode() * 31;
        return (stringHash + (this.remoteId == null ? 0 : this.remoteId.hashCode())) * 31 + this.documentStatus;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlreadyUploaded(remoteUrl=");
        sb.append(this.remoteUrl);
        sb.append(", remoteId=");
        sb.append(this.remoteId);
        sb.append(", documentStatus=");
        return CrashLogger.appendIntAndClose(sb, this.documentStatus, ")");
    }
}
