/*
 * Tells RecyclerView's DiffUtil whether two list entries are the same item and whether their
 * contents match. It handles one of several model types, chosen by an integer given at
 * construction. Both methods switch on that integer and cast their arguments to the matching type.
 */
package app.adapters;

import app.model.ComplaintModel;
import app.model.ListItem;
import app.model.ServiceModel;
import app.model.WaitingServiceModel;
import app.vehicle.FormField;

import app.checks.NullChecks;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * 0 and 3 mean ServiceModel, 1 ComplaintModel, 2 ListItem and 4 WaitingServiceModel; any other
     * value means FormField. A list holding a different type makes the casts throw
     * ClassCastException.
     */
    public final int kind;

    public ItemDiffCallback(int i) {
        super();
        this.kind = i;
    }

    /**
     * Identity uses id, requestId or key rather than full contents, so an edited entry is still
     * matched to its old row.
     */
    @Override // DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ServiceModel) obj).id == ((ServiceModel) obj2).id;
            case 1:
                return ((ComplaintModel) obj).id == ((ComplaintModel) obj2).id;
            case 2:
                ListItem listItem = (ListItem) obj;
                ListItem listItem2 = (ListItem) obj2;
                // ListItem has no numeric id, so identity comes from comparing the keys returned
                // by getKey.
                return NullChecks.areEqual(listItem.getKey(), listItem2.getKey());
            case 3:
                return ((ServiceModel) obj).id == ((ServiceModel) obj2).id;
            case 4:
                return ((WaitingServiceModel) obj).requestId == ((WaitingServiceModel) obj2).requestId;
            default:
                return ((FormField) obj).id == ((FormField) obj2).id;
        }
    }

    /**
     * Contents use each model's equals, so DiffUtil rebinds a matched row only when equals reports
     * a difference.
     */
    @Override // DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ServiceModel) obj).equals((ServiceModel) obj2);
            case 1:
                return ((ComplaintModel) obj).equals((ComplaintModel) obj2);
            case 2:
                return ((ListItem) obj).equals((ListItem) obj2);
            case 3:
                return ((ServiceModel) obj).equals((ServiceModel) obj2);
            case 4:
                return ((WaitingServiceModel) obj).equals((WaitingServiceModel) obj2);
            default:
                return ((FormField) obj).equals((FormField) obj2);
        }
    }
}
