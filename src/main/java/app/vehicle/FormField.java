/*
 * Describes one document slot in the vehicle wizard: its id, title, current upload state and an
 * optional local path, remote file id and remote image URL. Both copy and the masked constructor
 * rebuild the value with chosen fields replaced, and the wizard state reads uploadState to decide
 * whether all documents are settled.
 */
package app.vehicle;

import base.DbUtils;
import app.checks.NullChecks;

import androidx.recyclerview.widget.a0_2;

public final class FormField {

    public final String persianTitle;
    public final DbUtils uploadState;
    public final int id;
    public final String localImagePath;
    public final String remoteFileId;
    public final String remoteImageUrl;

    public FormField(
            int id,
            String persianTitle,
            DbUtils uploadState,
            String localImagePath,
            String remoteFileId,
            String remoteImageUrl
    ) {
        NullChecks.checkNotNullParameter("persianTitle", persianTitle);
        NullChecks.checkNotNullParameter("uploadState", uploadState);
        this.id = id;
        this.persianTitle = persianTitle;
        this.uploadState = uploadState;
        this.localImagePath = localImagePath;
        this.remoteFileId = remoteFileId;
        this.remoteImageUrl = remoteImageUrl;
    }

    /**
     * The new uploadState always comes from the argument, and id, title and remoteImageUrl always
     * from formItem; bit 8 keeps the old localImagePath and bit 16 the old remoteFileId, e.g.
     * copy(item, Compressing.INSTANCE, null, null, 24) changes only the upload state.
     */
    public static FormField copy(
            FormField formItem,
            DbUtils uploadState,
            String localImagePath,
            String remoteFileId,
            int mask
    ) {
        String pathToUse;
        String fileIdToUse;
        if ((mask & 8) != 0) {
            pathToUse = formItem.localImagePath;
        } else {
            pathToUse = localImagePath;
        }
        if ((mask & 16) != 0) {
            fileIdToUse = formItem.remoteFileId;
        } else {
            fileIdToUse = remoteFileId;
        }
        int itemId = formItem.id;
        String title = formItem.persianTitle;
        NullChecks.checkNotNullParameter("persianTitle", title);
        return new FormField(itemId, title, uploadState, pathToUse, fileIdToUse, formItem.remoteImageUrl);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormField)) {
            return false;
        }

        FormField formItem = (FormField) other;
        if (this.id != formItem.id) return false;
        if (!NullChecks.areEqual(this.persianTitle, formItem.persianTitle)) return false;
        if (!NullChecks.areEqual(this.uploadState, formItem.uploadState)) return false;
        if (!NullChecks.areEqual(this.localImagePath, formItem.localImagePath)) return false;
        if (!NullChecks.areEqual(this.remoteFileId, formItem.remoteFileId)) return false;
        if (!NullChecks.areEqual(this.remoteImageUrl, formItem.remoteImageUrl)) return false;

        return true;
    }

    /**
     * uploadState and persianTitle are null-checked in the constructor, so only the three optional
     * strings need null guards here.
     */
    @Override
    public final int hashCode() {
        int titleHash = a0_2.a(this.id * 31, 31, this.persianTitle);
        int result = (this.uploadState.hashCode() + titleHash) * 31;
        result = (result + (this.localImagePath == null ? 0 : this.localImagePath.hashCode())) * 31;
        result = (result + (this.remoteFileId == null ? 0 : this.remoteFileId.hashCode())) * 31;
        return result + (this.remoteImageUrl != null ? this.remoteImageUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DocumentItemUiState(titleId=" + this.id
                + ", persianTitle=" + this.persianTitle
                + ", uploadState=" + this.uploadState
                + ", localImagePath=" + this.localImagePath
                + ", remoteFileId=" + this.remoteFileId
                + ", remoteImageUrl=" + this.remoteImageUrl + ")";
    }

    /**
     * Builds a fresh slot with localImagePath always null: bit 4 replaces the state with
     * IdleState.instance, and bits 16 and 32 set remoteFileId and remoteImageUrl to null, so mask
     * 52 yields an idle slot with only id and title set.
     */
    public FormField(
            int id,
            String persianTitle,
            DbUtils uploadState,
            String remoteFileId,
            String remoteImageUrl,
            int mask
    ) {
        this(
                id,
                persianTitle,
                (mask & 4) != 0 ? IdleState.instance : uploadState,
                null,
                (mask & 16) != 0 ? null : remoteFileId,
                (mask & 32) != 0 ? null : remoteImageUrl
        );
    }
}
