/*
 * Keeps a local SQLite table of favourites and maps its rows to FavoriteItem objects. Each row has
 * an auto-numbered id plus text cat_id and item_id. SQLiteOpenHelper calls onCreate on first open
 * and onUpgrade when the stored version is older than DATABASE_VERSION; the upgrade drops the
 * table, so saved favourites are lost. Write and delete methods open the database, act and close
 * it at once, while the two readers close only their cursor.
 */
package helpers.sqlitehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import entities.FavoriteItem;

import java.util.LinkedList;
import java.util.List;

public class SQLiteDBHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "ArticleDB";
    private static final String TABLE_NAME = "FavoriteItem";
    private static final String KEY_ID = "id";
    private static final String KEY_CAT_ID = "cat_id";
    private static final String KEY_ITEM_ID = "item_id";
    /**
     * Column order here fixes the cursor indices 0, 1 and 2 that the readers use.
     */
    private static final String[] COLUMNS = {KEY_ID, KEY_CAT_ID, KEY_ITEM_ID};

    public SQLiteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " " +
                "( " + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_CAT_ID + " TEXT, " +
                KEY_ITEM_ID + " TEXT" + " )";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void deleteOne(FavoriteItem favoriteItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches the row's own primary key, not item_id.
        db.delete(TABLE_NAME, KEY_ID + " = ?", new String[]{String.valueOf(favoriteItem.getId())});
        db.close();
    }

    public void deleteFavoriteItem(int itemId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Compares item_id text with the int's decimal form (7 becomes "7") and removes every row
        // with that item_id, including duplicates.
        db.delete(TABLE_NAME, KEY_ITEM_ID + " = ?", new String[]{String.valueOf(itemId)});
        db.close();
    }


    public FavoriteItem getFavoriteItem(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor =
                db.query(TABLE_NAME, //a. table
                        COLUMNS, // b. column names
                        " id = ?", // c. selections
                        new String[]{String.valueOf(id)}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        if (cursor != null)
            cursor.moveToFirst();

        FavoriteItem favoriteItem = new FavoriteItem();
        // The id column is read back as text and parsed to an int.
        favoriteItem.setId(Integer.parseInt(cursor.getString(0)));
        favoriteItem.set_cat_id(cursor.getString(1));
        favoriteItem.set_item_id(cursor.getString(2));
        cursor.close();

        return favoriteItem;
    }

    public List<FavoriteItem> allFavoriteItems() {
        List<FavoriteItem> favoriteItemList = new LinkedList<FavoriteItem>();
        // No ORDER BY is given, so rows come in whatever order SQLite returns; an empty table
        // gives an empty list.
        String query = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        FavoriteItem favoriteItem = null;
        if (cursor.moveToFirst()) {
            do {
                favoriteItem = new FavoriteItem();
                favoriteItem.setId(Integer.parseInt(cursor.getString(0)));
                favoriteItem.set_cat_id(cursor.getString(1));
                favoriteItem.set_item_id(cursor.getString(2));
                favoriteItemList.add(favoriteItem);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return favoriteItemList;
    }

    public void addFavoriteItem(FavoriteItem favoriteItem) {
        // Any exception from opening or inserting is swallowed, and nothing is returned to the
        // caller.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            // id is left out so AUTOINCREMENT assigns it; adding the same item twice creates two
            // rows.
            values.put(KEY_CAT_ID, favoriteItem.get_cat_id());
            values.put(KEY_ITEM_ID, favoriteItem.get_item_id());
            db.insert(TABLE_NAME, // table
                    null, //nullColumnHack
                    values); // key/value -> keys = column names/ values = column values
            db.close();
        } catch (Exception ex) {
        }

    }

    public int updateFavoriteItem(FavoriteItem favoriteItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CAT_ID, favoriteItem.get_cat_id()); // get cat_id
        values.put(KEY_ITEM_ID, favoriteItem.get_item_id());// get item_id
        // Returns the number of rows changed: 1 if a row with that id exists, otherwise 0, since
        // id is the primary key.
        int i = db.update(TABLE_NAME, //table
                values, // column/value
                KEY_ID + " = ?", // selections
                new String[]{String.valueOf(favoriteItem.getId())}); //selection args
        db.close();
        return i;
    }
}
