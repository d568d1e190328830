/*
 * Holds one news entry in six public mutable fields filled after default construction. equals
 * compares all six, and hashCode folds the same six through Objects.hashCode, so a null string
 * counts as 0.
 */
package app.model;

import java.util.Objects;

import app.checks.NullChecks;

public final class NewsModel {
    public int id;
    public String image;
    public String saveDate;
    public String title;
    public int newMessage;
    public int pin;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsModel)) {
            return false;
        }
        NewsModel other = (NewsModel) obj;
        return this.id == other.id &&
               NullChecks.areEqual(this.image, other.image) &&
               NullChecks.areEqual(this.saveDate, other.saveDate) &&
               NullChecks.areEqual(this.title, other.title) &&
               this.newMessage == other.newMessage &&
               this.pin == other.pin;
    }

    @Override
    public int hashCode() {
        // Seeds with id and multiplies by 31 before adding each field. id 1 and a null image give
        // 31*1+0 = 31; newMessage and pin are added as plain ints.
        int hash = id;
        hash = 31 * hash + Objects.hashCode(image);
        hash = 31 * hash + Objects.hashCode(saveDate);
        hash = 31 * hash + Objects.hashCode(title);
        hash = 31 * hash + newMessage;
        hash = 31 * hash + pin;
        return hash;
    }

    @Override
    public String toString() {
        return "NewsModel(id=" + id +
                ", image=" + image +
                ", saveDate=" + saveDate +
                ", title=" + title +
                ", newMessage=" + newMessage +
                ", pin=" + pin +
                ")";
    }
}
