package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.room.Chat;
import app.checks.NullChecks;
import model.StationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Diff callback for station lists (mode 0) or chat lists (mode 1); mode decides which type the id
 * check casts to.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final int mode;

    public final List oldItems;
    public final List newItems;

    // Mode 0: station lists
    public ListDiffCallback(ArrayList oldList, List newList) {
        this.mode = 0;
        // Only the address mode checks oldList for null; neither mode checks newList.
        NullChecks.checkParam("oldList", oldList);
        this.oldItems = oldList;
        this.newItems = newList;
    }

    // Mode 1: Chat lists
    public ListDiffCallback(List oldList, List newList) {
        this.mode = 1;
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldPos, int newPos) {
        switch (mode) {
            case 0: // StationModel: compare with equals
                // The content check relies on the items' equals in both modes, so a model without
                // a matching equals makes every row compare as changed.
                return NullChecks.areEqual(oldItems.get(oldPos), newItems.get(newPos));
            default: // Chat: compare with equals
                return NullChecks.areEqual(oldItems.get(oldPos), newItems.get(newPos));
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPos, int newPos) {
        switch (mode) {
            case 0: // StationModel: code comparison
                // Identity uses the code alone, so two items with the same code count as the same row even
                // when their contents differ.
                return ((StationModel) oldItems.get(oldPos)).code == ((StationModel) newItems.get(newPos)).code;
            default: // Chat: id comparison
                return ((Chat) oldItems.get(oldPos)).id == ((Chat) newItems.get(newPos)).id;
        }
    }

    @Override
    public final int getNewListSize() {
        switch (mode) {
            case 0: return newItems.size();
            default: return newItems.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (mode) {
            case 0: return oldItems.size();
            default: return oldItems.size();
        }
    }
}
