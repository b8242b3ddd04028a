/*
 * Robolectric tests that pin what TextHelper builds, joins and appends, the RemoteException it
 * makes, and the interface that readInterface takes from a Parcel. Each check compares against a
 * plain expected string or number.
 */
package app.text;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Xml;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void buildersAndJoinsGiveTheDescribedText() throws Exception {
        assertEquals("Level 3", TextHelper.newBuilder("Level ").append(3).toString());
        assertEquals("a2b3", TextHelper.newBuilderMixed(16, "a", 2, "b", 3).toString());
        assertEquals("abcd", TextHelper.newBuilderStrings(1, "a", "b", "c", "d").toString());
        assertEquals("ab", TextHelper.joinTwo(0, "a", "b"));
        assertEquals("lvl3", TextHelper.joinWithInt(0, "lvl", 3));
        assertEquals("abc", TextHelper.concatThree("a", "b", "c"));
        assertEquals("abc", TextHelper.joinThree(0, "a", "b", "c"));
        assertEquals(8, TextHelper.lengthPlus("abc", 5));
        // A null string counts as four characters, the length of "null": 4 + 5 = 9, against 3 + 5
        // = 8 for "abc".
        assertEquals(9, TextHelper.lengthPlus(null, 5));
        assertEquals("a1b2", TextHelper.joinMixed(0, "a", 1, "b", 2));
        assertEquals("anullb", TextHelper.concatFragment("a", null, "b"));
        Fragment fragment = new Fragment();
        assertEquals("a" + fragment + "b", TextHelper.concatFragment("a", fragment, "b"));
        assertEquals("ab", TextHelper.concatTwo("a", "b"));
        assertEquals(11, TextHelper.scaleAdd(50, 100, 2, 10), 0);

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        StringBuilder buffer = new StringBuilder("at ");
        String text = TextHelper.appendPosition(parser, buffer, "!");
        assertEquals("at " + parser.getPositionDescription() + "!", text);
        // The returned text is also in the buffer that was passed in, so appendPosition writes
        // into the caller's builder.
        assertEquals(text, buffer.toString());

        RemoteException error = TextHelper.logRemoteException("failed", new IllegalStateException());
        // The message passed in does not become the exception's message, which is null.
        assertNull(error.getMessage());
    }

    @Test
    public void readInterfaceGivesTheBindersInterface() {
        d.c.b.a.f.a.a_2 local = new d.c.b.a.f.a.a_2() {
            {
                // Attaching the object as its own interface under DESCRIPTOR lets a reader in the
                // same process get this very object back.
                attachInterface(this, DESCRIPTOR);
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(local);
        parcel.setDataPosition(0);
        // The parcel is rewound to position 0 so the read starts at the binder just written.
        assertSame(local, TextHelper.readInterface(parcel));

        Binder remote = new Binder();
        parcel = Parcel.obtain();
        parcel.writeStrongBinder(remote);
        parcel.setDataPosition(0);
        // A plain Binder has no attached interface, so the answer is a different object that wraps
        // it, and asBinder leads back to the Binder.
        assertSame(remote, TextHelper.readInterface(parcel).asBinder());
    }
}
