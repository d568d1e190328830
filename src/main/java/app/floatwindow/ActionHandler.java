/*
 * Implements one Function1 whose behaviour is picked by the integer kind fixed at construction;
 * invoke casts its argument to the type that kind expects and returns a result, Unit or null. The
 * kinds fall into three groups: SQLite reads and deletes on a connection or statement, copies of
 * vehicle form state, and actions on the floating window, map or layout manager. An argument of
 * the wrong type throws ClassCastException at the cast. Kind 2 hands a kind-3 handler to the
 * adapter's removeItem, so invoking that handler with true hides the window.
 */
package app.floatwindow;

import kotlin.Unit;

import app.vehicle.ErrorState;
import app.vehicle.FormField;
import app.vehicle.Compressing;
import app.vehicle.UploadingState;
import app.vehicle.VehicleDocumentTitle;
import app.vehicle.VehicleFormUiState;

import android.location.Location;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.adapters.TripAdapter2;
import app.di.VehicleDocumentApi;
import app.room.Chat;
import app.room.ClubCartItem;

import ir.cybevik.taxi.custom_view.FloatLayoutManager;
import ir.cybevik.taxi.fragment.map.BaseMapController;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.checks.NullChecks;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.collections.builders.ListBuilder;
import app.util.BundleFactory;

public final class ActionHandler implements Function1 {

    @Override
    public final Object invoke(Object action) {
        Unit unit;
        switch (kind) {
            case 18:
                // getClass() only forces a NullPointerException on a null argument; the value is
                // not otherwise used.
                action.getClass();
                BundleFactory.open();
                unit = Unit.INSTANCE;
                break;
            case 11: {
                // The caller owns this statement: it is stepped once and not closed here, and the
                // result is true when a row is available.
                SQLiteStatement statement = (SQLiteStatement) action;
                NullChecks.checkParameterNotNull("it", statement);
                return statement.step();
            }
            case 12: {
                // Reads column 0 of every remaining row; the (int) cast keeps the low 32 bits of
                // the long, so values outside the int range wrap. The statement is left open for
                // the caller.
                SQLiteStatement statement = (SQLiteStatement) action;
                NullChecks.checkParameterNotNull("statement", statement);
                ListBuilder items = new ListBuilder();
                while (statement.step()) {
                    items.add((int) statement.getLong(0));
                }
                return CollectionsKt.build(items);
            }
            case 4:
            case 3:
                // Unboxing throws NullPointerException on null; only true hides the window, while
                // false still returns Unit.
                if ((Boolean) action) {
                    FloatWindowManager.hide();
                }
                unit = Unit.INSTANCE;
                break;
            case 0:
                // Rejects a null argument before hiding, as kind 18 does.
                action.getClass();
                FloatWindowManager.hide();
                unit = Unit.INSTANCE;
                break;
            case 9:
                // Returns a FormField copy carrying an ErrorState with a fixed message; the null
                // arguments and 59 are passed exactly as written.
                return FormField.copy(
                        (FormField) action,
                        new ErrorState("شناسه خودرو یافت نشد"),
                        null, null, 59);
            case 5:
                NullChecks.checkParameterNotNull(
                        "it",
                        (VehicleDocumentTitle) action);
                // Joins the two fields with an equals sign, so titleId 4 and title T give 4=T.
                return ((VehicleDocumentTitle) action).titleId + "=" + ((VehicleDocumentTitle) action).persianTitle;
            case 7:
                NullChecks.checkParameterNotNull(
                        "it",
                        (FormField) action);
                // Same copy as kind 9 but with the Compressing state; kind 8 uses UploadingState
                // and kind 10 an ErrorState with a different fixed message.
                return FormField.copy(
                        (FormField) action,
                        Compressing.INSTANCE,
                        null, null, 59);
            case 8:
                return FormField.copy(
                        (FormField) action,
                        UploadingState.instance,
                        null, null, 59);
            case 2:
                TripAdapter2 adapter = FloatWindowManager.adapter;
                if (adapter != null) {
                    // The argument is the boxed position to remove, and nothing happens when no
                    // adapter is registered.
                    adapter.removeItem((Integer) action, new ActionHandler(3));
                }
                unit = Unit.INSTANCE;
                break;
            case 10:
                return FormField.copy(
                        (FormField) action,
                        new ErrorState("شناسه درخواست خودرو یافت نشد"),
                        null, null, 59);
            case 13:
                // Only the cast runs: a non-Location argument throws ClassCastException, and a
                // Location is otherwise ignored.
                Location location = (Location) action;
                unit = Unit.INSTANCE;
                break;
            case 14:
            case 15:
            case 16:
            case 17: {
                // Kinds 14 to 17 all recentre the map controller on the last location stored in
                // preferences, calling getLastLocation once per coordinate.
                NullChecks.checkParameterNotNull(
                        "it",
                        (BaseMapController) action);
                ((BaseMapController) action).moveToLocation(
                        VehicleDocumentApi.getPrefManager().getLastLocation().latitude,
                        VehicleDocumentApi.getPrefManager().getLastLocation().longitude);
                unit = Unit.INSTANCE;
                break;
            }
            case 6:
                // Returns a copy of the form state in which the two string arguments are empty and
                // the three boolean arguments are false; the null arguments and the final integer
                // are passed exactly as written.
                NullChecks.checkParameterNotNull("$this$updateForm", (VehicleFormUiState) action);
                return VehicleFormUiState.copy(
                        (VehicleFormUiState) action,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        "", "", false, null, null, null, false, false, 2039807);
            case 21: {
                // Returns the seen value of the newest row with seen = 0, or 0 when there is none;
                // finally closes the statement even if stepping throws.
                SQLiteStatement statement = ((SQLiteConnection) action)
                        .prepare("SELECT seen FROM tblChat where seen = 0 order by id desc limit 1");
                try {
                    boolean step = statement.step();
                    int i_2 = 0;
                    if (step) {
                        i_2 = (int) statement.getLong(0);
                    }
                    return i_2;
                } finally {
                    statement.close();
                }
            }
            case 25: {
                SQLiteStatement statement = ((SQLiteConnection) action)
                        .prepare("delete from tblFilterPackageNames");
                try {
                    statement.step();
                    // Every row is deleted; the break leaves the try only after finally closes the
                    // statement, and invoke then returns null rather than Unit.
                    unit = null;
                    break;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                boolean booleanValue = (Boolean) action;
                FloatLayoutManager layoutManager = FloatWindowManager.layoutManager;
                if (layoutManager != null) {
                    // Both scroll flags take the inverse of the argument, so true locks scrolling
                    // in both directions and false unlocks it; with no layout manager nothing
                    // changes.
                    layoutManager.horizontalScrollEnabled = layoutManager.verticalScrollEnabled = !booleanValue;
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 20: {
                SQLiteStatement statement = ((SQLiteConnection) action)
                        .prepare("SELECT * FROM tblChat");
                try {
                    // Column indexes are looked up by name once, before the loop, so a missing
                    // column throws before any row is read.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currentUser");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seen");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAnimated");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resend");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        // message is the only column that maps SQL NULL to null; the rest go
                        // through getLong and, apart from date, are cast to int.
                        list.add(new Chat((int) statement.getLong(columnIndexOrThrow), (statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2)), (int) statement.getLong(columnIndexOrThrow3), statement.getLong(columnIndexOrThrow4), (int) statement.getLong(columnIndexOrThrow5), (int) statement.getLong(columnIndexOrThrow6), (int) statement.getLong(columnIndexOrThrow7)));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            case 22: {
                SQLiteStatement statement = ((SQLiteConnection) action)
                        .prepare("select exists(select message from tblChat where message like '%" + "راهنما" + "%')");
                try {
                    boolean step = statement.step();
                    boolean z = false;
                    if (step) {
                        // exists() yields 1 or 0, so any nonzero value becomes true; with no row
                        // the result stays false.
                        if (((int) statement.getLong(0)) != 0) {
                            z = true;
                        }
                    }
                    return z;
                } finally {
                    statement.close();
                }
            }
            case 24: {
                SQLiteStatement statement = ((SQLiteConnection) action).prepare("DELETE FROM club_cart");
                try {
                    statement.step();
                    // As in kind 25, every cart row is deleted and null is returned after the
                    // statement closes.
                    unit = null;
                    break;
                } finally {
                    statement.close();
                }
            }
            case 23: {
                SQLiteStatement statement = ((SQLiteConnection) action)
                        .prepare("SELECT * FROM club_cart");
                try {
                    // As in kind 20, a missing column name throws before any row is read.
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopProductId");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productId");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productTitle");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopId");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopName");
                    int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopPhone");
                    int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "shopAddress");
                    int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalPrice");
                    int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discountPercent");
                    int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "discountCeiling");
                    int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "finalPrice");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        // productTitle, shopName, shopPhone and shopAddress map SQL NULL to null;
                        // originalPrice, discountCeiling and finalPrice stay long, while the ids
                        // and discountPercent are cast to int.
                        list.add(new ClubCartItem((int) statement.getLong(columnIndexOrThrow8), (int) statement.getLong(columnIndexOrThrow9), (statement.isNull(columnIndexOrThrow10) ? null : statement.getText(columnIndexOrThrow10)), (int) statement.getLong(columnIndexOrThrow11), (statement.isNull(columnIndexOrThrow12) ? null : statement.getText(columnIndexOrThrow12)), (statement.isNull(columnIndexOrThrow13) ? null : statement.getText(columnIndexOrThrow13)), (statement.isNull(columnIndexOrThrow14) ? null : statement.getText(columnIndexOrThrow14)), statement.getLong(columnIndexOrThrow15), (int) statement.getLong(columnIndexOrThrow16), statement.getLong(columnIndexOrThrow17), statement.getLong(columnIndexOrThrow18)));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            case 19: {
                SQLiteStatement statement = ((SQLiteConnection) action)
                        .prepare("SELECT cardNo FROM cardNumbers");
                try {
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        // Null card numbers are kept as null entries, so the list has one entry
                        // per row.
                        list.add(statement.isNull(0) ? null : statement.getText(0));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            default:
                // Any kind above 25 or below 0 lands here and reads package names, keeping NULLs
                // as null entries.
                SQLiteStatement statement = ((SQLiteConnection) action)
                        .prepare("select name from tblFilterPackageNames");
                try {
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        list.add(statement.isNull(0) ? null : statement.getText(0));
                    }
                    return list;
                } finally {
                    statement.close();
                }
        }
        // Reached only by the cases that break: kinds 24 and 25 return null, the rest return Unit.
        return unit;
    }

    /**
     * Fixed at construction; selects the branch of invoke on every call.
     */
    public final int kind;

    public ActionHandler(int i) {
        this.kind = i;
    }
}
