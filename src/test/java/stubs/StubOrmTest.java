package stubs;

import android.app.Application;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubOrmTest {

    @Table("note")
    static class Note {
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        public int id;
        @Column("kind")
        public String type;
        public String text;
        public List<String> tags = new ArrayList<>();
        @Ignore
        public String draft;

        Note(String type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    private final LiteOrm orm = LiteOrm.newSingleInstance(RuntimeEnvironment.getApplication(), "stub-orm.db");

    @After
    public void dropDatabase() {
        orm.deleteDatabase();
    }

    @Test
    public void saveAssignsIdsAndQueryFiltersOrdersAndLimitsByBoundValues() {
        Note a = new Note("1", "first");
        a.tags.add("x");
        a.draft = "not stored";
        orm.save(a);
        orm.save(Arrays.asList(new Note("1", "second"), new Note("2", "other"), new Note("1", "it's third")));
        assertTrue(a.id > 0);

        ArrayList<Note> ones = orm.query(new QueryBuilder<>(Note.class).whereEquals("kind", "1")
                .appendOrderDescBy("id").limit(0, 2));
        assertEquals(2, ones.size());
        assertEquals("it's third", ones.get(0).text);
        assertEquals("second", ones.get(1).text);

        Note back = orm.query(new QueryBuilder<>(Note.class).where("text=?", "first")).get(0);
        assertEquals(a.id, back.id);
        assertEquals(Arrays.asList("x"), back.tags);
        assertNull(back.draft);
    }

    @Test
    public void saveWithIdReplacesUpdateChangesAndWhereDeleteRemovesOnlyMatches() {
        Note a = new Note("1", "old");
        orm.save(a);
        a.text = "replaced";
        orm.save(a);
        assertEquals(1, orm.query(Note.class).size());
        a.text = "updated";
        assertEquals(1, orm.update(a));
        orm.save(new Note("2", "keep"));

        orm.delete(new WhereBuilder(Note.class).andEquals("kind", "1"));

        ArrayList<Note> left = orm.query(Note.class);
        assertEquals(1, left.size());
        assertEquals("keep", left.get(0).text);
    }
}
