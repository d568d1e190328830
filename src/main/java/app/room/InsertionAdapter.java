/*
 * Gives Room the insert SQL and the value binding for one of four entity types, chosen by kind: 0
 * is cardNumbers, 1 is tblChat, 2 is club_cart, and any other value is tblFilterPackageNames.
 * createQuery and bind switch on the same kind, so the bound placeholders match the columns of the
 * chosen query. The entity passed to bind must be the matching class, or the cast throws
 * ClassCastException.
 */
package app.room;

import androidx.sqlite.SQLiteStatement;

import androidx.room.EntityInsertAdapter;

public final class InsertionAdapter extends EntityInsertAdapter<Object> {

    public InsertionAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int i = kind;
        switch (i) {
            case 0:
                // nullif(?, 0) turns a bound 0 into NULL, which lets SQLite assign a new
                // autoincrement id. With OR REPLACE and the unique cardNo index, a repeated card
                // number replaces its earlier row.
                return "INSERT OR REPLACE INTO `cardNumbers` (`id`,`cardNo`,`bankName`) VALUES (nullif(?, 0),?,?)";
            case 1:
                // chat.id is bound as it is: 0 becomes NULL and inserts a new row, while an id of
                // 7, for example, replaces the existing row 7.
                return "INSERT OR REPLACE INTO `tblChat` (`id`,`message`,`currentUser`,`date`,`seen`,`isAnimated`,`resend`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 2:
                // No nullif here, because shopProductId is the primary key and is always taken
                // from the item.
                return "INSERT OR REPLACE INTO `club_cart` (`shopProductId`,`productId`,`productTitle`,`shopId`,`shopName`,`shopPhone`,`shopAddress`,`originalPrice`,`discountPercent`,`discountCeiling`,`finalPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR IGNORE only skips rows that break a constraint. The id is always bound as 0
                // and name has no unique index in this schema, so inserting the same name twice
                // gives two rows.
                return "INSERT OR IGNORE INTO `tblFilterPackageNames` (`id`,`name`) VALUES (nullif(?, 0),?)";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        int i = kind;
        switch (i) {
            case 0:
                CardNumber cardNumber = (CardNumber) entity;
                // CardNumber has no id, so 0 is bound and the database picks the id.
                statement.bindLong(1, 0);
                statement.bindText(2, cardNumber.cardNo);
                String bankName = cardNumber.bankName;
                if (bankName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, bankName);
                }
                return;
            case 1:
                Chat chat = (Chat) entity;
                // Placeholder indices start at 1 and follow the column order of the matching
                // query.
                statement.bindLong(1, (long) chat.id);
                String str2 = chat.message;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str2);
                }
                statement.bindLong(3, (long) chat.currentUser);
                statement.bindLong(4, chat.date);
                statement.bindLong(5, (long) chat.seen);
                statement.bindLong(6, (long) chat.isAnimated);
                statement.bindLong(7, (long) chat.resend);
                return;
            case 2:
                ClubCartItem clubCartItem = (ClubCartItem) entity;
                statement.bindLong(1, (long) clubCartItem.shopProductId);
                statement.bindLong(2, (long) clubCartItem.productId);
                String productTitle = clubCartItem.productTitle;
                if (productTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, productTitle);
                }
                statement.bindLong(4, (long) clubCartItem.shopId);
                String shopName = clubCartItem.shopName;
                if (shopName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, shopName);
                }
                String shopPhone = clubCartItem.shopPhone;
                if (shopPhone == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, shopPhone);
                }
                String shopAddress = clubCartItem.shopAddress;
                if (shopAddress == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, shopAddress);
                }
                statement.bindLong(8, clubCartItem.originalPrice);
                statement.bindLong(9, (long) clubCartItem.discountPercent);
                statement.bindLong(10, clubCartItem.discountCeiling);
                statement.bindLong(11, clubCartItem.finalPrice);
                return;
            default:
                FilterPackageNamesTable filterPackageNamesTable = (FilterPackageNamesTable) entity;
                // Always 0, which nullif in the query turns into a fresh id.
                statement.bindLong(1, 0);
                String str = filterPackageNamesTable.name;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str);
                }
                return;
        }
    }

    /**
     * Fixed per instance, so one adapter serves one table.
     */
    public final int kind;
}
