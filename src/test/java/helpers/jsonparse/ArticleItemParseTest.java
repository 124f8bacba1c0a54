/*
 * Tests that ArticleItemParse adds one ArticleItem per object in a JSON array, in array order.
 * Every field is read as a string, with numbers turned into their text and missing or null fields
 * turned into "". Invalid JSON returns the same list unchanged.
 */
package helpers.jsonparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import entities.ArticleItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleItemParseTest {

    @Test
    public void everyFieldIsReadInArrayOrder() {
        // chapter_no and hit are JSON numbers but are expected back as the strings "3" and "12".
        // The second object has only an id.
        String json = "[{\"id\":\"1\",\"article_type\":\"t\",\"article_cat\":\"c\",\"chapter_no\":3,"
                + "\"chapter_title\":\"Nouns\",\"caption\":\"cap\",\"app_field\":\"a\",\"dtl\":\"d\","
                + "\"description\":\"desc\",\"home_page\":\"h\",\"hit\":12,\"youtube\":\"y\",\"action\":\"open\"},"
                + "{\"id\":\"2\"}]";
        List<ArticleItem> items = new ArticleItemParse().parse(json, new ArrayList<ArticleItem>());

        assertEquals(2, items.size());
        ArticleItem item = items.get(0);
        String[] read = {item.id, item.article_type, item.article_cat, item.chapter_no, item.chapter_title,
                item.caption, item.app_field, item.dtl, item.description, item.home_page, item.hit, item.youtube,
                item.action};
        // Matches the read array index for index.
        String[] expected = {"1", "t", "c", "3", "Nouns", "cap", "a", "d", "desc", "h", "12", "y", "open"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], read[i]);
        }
        assertEquals("2", items.get(1).id);
    }

    @Test
    public void missingAndNullFieldsBecomeEmpty() {
        // A JSON null and an absent key both become "".
        List<ArticleItem> items = new ArticleItemParse().parse("[{\"id\":null}]", new ArrayList<ArticleItem>());
        assertEquals("", items.get(0).id);
        assertEquals("", items.get(0).chapter_title);
    }

    @Test
    public void invalidJsonLeavesTheListUnchanged() {
        List<ArticleItem> list = new ArrayList<ArticleItem>();
        ArticleItem kept = new ArticleItem();
        list.add(kept);

        // Parsing fails, so the list is returned as the same object, with its one existing item
        // kept.
        assertSame(list, new ArticleItemParse().parse("not json", list));
        assertEquals(1, list.size());
        assertSame(kept, list.get(0));
    }
}
