/*
 * Runs the favourites store through insert, list, read, update and delete on one helper under
 * Robolectric, each step checking the table state left by the one before.
 */
package helpers.sqlitehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import entities.FavoriteItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDBHelperTest {

    @Test
    public void favouritesAreAddedReadUpdatedAndDeleted() {
        SQLiteDBHelper db = new SQLiteDBHelper(RuntimeEnvironment.getApplication());
        db.addFavoriteItem(new FavoriteItem(0, "grammar", "42"));
        db.addFavoriteItem(new FavoriteItem(0, "spoken", "7"));

        List<FavoriteItem> all = db.allFavoriteItems();
        assertEquals(2, all.size());
        FavoriteItem first = all.get(0);
        FavoriteItem second = all.get(1);
        // Index 1 holding the second insert means the list comes back in insertion order.
        assertEquals("7", second.get_item_id());

        FavoriteItem read = db.getFavoriteItem(first.getId());
        assertEquals("grammar", read.get_cat_id());
        assertEquals("42", read.get_item_id());

        read.set_cat_id("idioms");
        assertEquals(1, db.updateFavoriteItem(read));
        assertEquals("idioms", db.getFavoriteItem(first.getId()).get_cat_id());
        // No row has id 999, so the update count is 0.
        assertEquals(0, db.updateFavoriteItem(new FavoriteItem(999, "none", "0")));

        db.deleteOne(read);
        assertEquals(1, db.allFavoriteItems().size());
        assertEquals(second.getId(), db.allFavoriteItems().get(0).getId());

        // The remaining row has item id "7"; the test expects this call to remove it and leave the
        // table empty.
        db.deleteFavoriteItem(7);
        assertTrue(db.allFavoriteItems().isEmpty());
    }
}
