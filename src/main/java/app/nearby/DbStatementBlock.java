/*
 * Dispatches a single Function1 call to one of five bodies chosen by kind, with owner and data
 * fixed at construction and the argument supplied per call. Kind 0 reacts to an accept state for
 * one list item. Kinds 1 to 4 write rows through the SQLiteConnection passed as the argument,
 * using an InsertionAdapter held by the owner to bind entity values. Each prepared statement is
 * closed on both the success and the failure path before the next one is prepared.
 */
package app.nearby;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import app.holder.AppComponent;
import app.availability.DynamicColorHelper;
import app.model.WaitingServiceModel;
import app.settings.AcceptFailure;
import app.settings.AcceptLoading;
import app.settings.AcceptState;
import app.settings.AcceptSuccess;
import app.service.ui.ActionButtonModel;
import app.dispatch.AppUpdateCallback;
import app.room.CardNumber;
import app.room.Chat;
import app.room.ClubCartItem;
import app.room.FilterPackageNamesTable;
import app.room.InsertionAdapter;
import app.ui.base.CommonUtils;
import kotlin.NoWhenBranchMatchedException;
import app.checks.NullChecks;
import kotlin.Unit;

/**
 * Function1 bodies selected by kind:
 *   0  handles the accept result for NearbyFragment
 *   1  inserts CardNumber rows
 *   2  inserts a Chat row and returns its row id, or -1 when no row changed
 *   3  inserts a ClubCartItem row
 *   4  inserts FilterPackageNamesTable rows
 */
public final class DbStatementBlock implements Function1 {

    /**
     * Any value that is not 0 to 3 runs the FilterPackageNamesTable insert in the default branch.
     */
    public final int kind;
    /**
     * The casts of owner and data in invoke must match kind; a mismatch throws ClassCastException
     * only when invoke runs, not here.
     */
    public final Object owner;
    public final Object data;

    public DbStatementBlock(int kind, Object owner, Object data) {
        this.kind  = kind;
        this.owner = owner;
        this.data  = data;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {

            case 0: {
                NearbyFragment frag = (NearbyFragment) owner;
                WaitingServiceModel item = (WaitingServiceModel) data;
                AcceptState event = (AcceptState) obj;
                // getParentFragmentManager throws when the fragment has no manager, so a result
                // that arrives after detach is dropped here.
                if (!frag.isAdded()) return Unit.INSTANCE;
                if (event instanceof AcceptSuccess) {
                    String successMsg = ((AcceptSuccess) event).message;
                    // The action button runs an ItemListRefresher built with the two-argument
                    // constructor (kind 1), which removes this item from the list and reloads the
                    // nearby view model.
                    DynamicColorHelper.createMessageWithDefaults(
                            successMsg,
                            new ActionButtonModel("\u0628\u0627\u0634\u0647", new ItemListRefresher(frag, item)),
                            null,
                            4
                    ).show(frag.getParentFragmentManager(), "accept_ok");
                } else if (event instanceof AcceptFailure) {
                    // A null binding ends the handler before the list or adapter is touched, so
                    // the item keeps its loading flag in that case.
                    if (frag.binding == null) return Unit.INSTANCE;
                    // Clear the item's loading flag and show the error, if any
                    java.util.List<WaitingServiceModel> list = new java.util.ArrayList<>();
                    // A new list is built with only entries whose requestId matches the item
                    // copied with loading false; for ids 7, 9, 12 and item 9, entries 7 and 12 are
                    // reused as they are.
                    for (WaitingServiceModel s : frag.items) {
                        list.add(s.requestId == item.requestId
                                ? WaitingServiceModel.copyWithLoading(s, false) : s);
                    }
                    frag.items = list;
                    frag.adapter.submitList(list);
                    AcceptFailure errEvent = (AcceptFailure) event;
                    // An empty message shows no dialog, but the loading flag has already been
                    // cleared above.
                    if (errEvent.message.length() > 0) {
                        DynamicColorHelper.createMessageWithDefaults(
                                errEvent.message,
                                null,
                                new ActionButtonModel("\u0628\u0627\u0634\u0647", null),
                                2
                        ).show(frag.getParentFragmentManager(), "accept_error");
                    }
                } else if (NullChecks.areEqual(event, AcceptLoading.INSTANCE)) {
                    // loading: nothing to do
                } else {
                    // Any AcceptState other than success, failure or loading ends in
                    // NoWhenBranchMatchedException instead of being ignored.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                io.sentry.internal.debugmeta.b_2 d = (io.sentry.internal.debugmeta.b_2) owner;
                CardNumber[] entity = (CardNumber[]) data;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                ((InsertionAdapter) d.c).insert(_connection, entity);
                return null;
            }

            case 2: {
                AppUpdateCallback d = (AppUpdateCallback) owner;
                Chat model = (Chat) data;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                InsertionAdapter updateAdapterOfChat = (InsertionAdapter) d.extra;
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; INSERT
                // OR REPLACE overwrites any row whose id or other unique key already exists.
                String _sql = "INSERT OR REPLACE INTO `tblChat` (`id`,`message`,`currentUser`,`date`,`seen`,`isAnimated`,`resend`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // The adapter's bind must fill the seven placeholders in the column order
                    // listed in the SQL; step then runs the insert.
                    updateAdapterOfChat.bind(_stmt, model);
                    _stmt.step();
                } catch (Throwable e) {
                    // The thrown error is passed to closeResource before rethrowing, so the
                    // statement is released on failure too.
                    CommonUtils.closeResource(_stmt, e);
                    throw e;
                }
                CommonUtils.closeResource(_stmt, null);
                // changes() reports rows modified by the most recent statement on this connection,
                // so it must run on the same connection directly after the insert.
                final String _sql_1 = "SELECT changes()";
                final SQLiteStatement _stmt_1 = _connection.prepare(_sql_1);
                long _result;
                try {
                    _stmt_1.step();
                    _result = _stmt_1.getLong(0);
                } catch (Throwable e) {
                    CommonUtils.closeResource(_stmt_1, e);
                    throw e;
                }
                CommonUtils.closeResource(_stmt_1, null);
                // Zero changed rows returns -1; the count is narrowed to int before the test, and
                // 1 continues to the rowid lookup.
                if ((((int) (_result)) == 0)) {
                    return -1L;
                }
                // last_insert_rowid() gives the rowid of the row just written: the new id when id
                // was 0, otherwise the given id; it is returned boxed as a Long.
                final String _sql_2 = "SELECT last_insert_rowid()";
                final SQLiteStatement _stmt_2 = _connection.prepare(_sql_2);
                long _result_1;
                try {
                    _stmt_2.step();
                    _result_1 = _stmt_2.getLong(0);
                } catch (Throwable e) {
                    CommonUtils.closeResource(_stmt_2, e);
                    throw e;
                }
                CommonUtils.closeResource(_stmt_2, null);
                return _result_1;
            }

            case 3: {
                AppComponent d = (AppComponent) owner;
                ClubCartItem entity = (ClubCartItem) data;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                InsertionAdapter updateAdapterOfClubCartItem = (InsertionAdapter) d.delegate;
                // There is no nullif here, so every column including shopProductId is written as
                // given, and a conflict on a unique key replaces the old row.
                String _sql = "INSERT OR REPLACE INTO `club_cart` (`shopProductId`,`productId`,`productTitle`,`shopId`,`shopName`,`shopPhone`,`shopAddress`,`originalPrice`,`discountPercent`,`discountCeiling`,`finalPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    updateAdapterOfClubCartItem.bind(_stmt, entity);
                    _stmt.step();
                } catch (Throwable e) {
                    CommonUtils.closeResource(_stmt, e);
                    throw e;
                }
                CommonUtils.closeResource(_stmt, null);
                // No row id or change count is reported for this insert.
                return null;
            }

            // Covers kind 4 and any other unmatched kind, using the same delegated array insert as
            // kind 1 but for a different entity type.
            default: {
                io.sentry.internal.debugmeta.b_2 d = (io.sentry.internal.debugmeta.b_2) owner;
                FilterPackageNamesTable[] entity = (FilterPackageNamesTable[]) data;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                ((InsertionAdapter) d.c).insert(_connection, entity);
                return null;
            }
        }
    }
}
