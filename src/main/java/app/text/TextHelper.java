/*
 * Stateless static helpers, most of which build strings with StringBuilder or + concatenation. A
 * few helpers are unrelated: a linear rescale, creating a RemoteException after passing the
 * message and error to d.c.b.a.c.a.r2, and reading an interface from a Parcel. Each method works
 * only on its arguments.
 */
package app.text;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    // Starts a StringBuilder with the given text.
    public static StringBuilder newBuilder(String initialText) {
        return new StringBuilder().append(initialText);
    }

    public static StringBuilder newBuilderMixed(int firstValue, String firstSuffix, int secondValue, String secondSuffix, int thirdValue) {
        // The int constructor sets only capacity, so firstValue is not appended. For example, (5,
        // "a", 1, "b", 2) gives "a1b2".
        return new StringBuilder(firstValue).append(firstSuffix).append(secondValue).append(secondSuffix).append(thirdValue);
    }

    public static StringBuilder newBuilderStrings(int initialCapacity, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        return new StringBuilder(initialCapacity).append(firstValue).append(secondValue).append(thirdValue).append(fourthValue);
    }

    // Joins two strings in a builder created with the given initial capacity.
    public static String joinTwo(int initialTextLength, String firstPart, String secondPart) {
        // initialTextLength only sizes the buffer and has no effect on the resulting text.
        return new StringBuilder(initialTextLength).append(firstPart).append(secondPart).toString();
    }

    public static String joinWithInt(int initialTextLength, String stringPart, int numberPart) {
        return new StringBuilder(initialTextLength).append(stringPart).append(numberPart).toString();
    }

    public static String concatThree(String firstPart, String secondPart, String numberText) {
        return firstPart + secondPart + numberText;
    }

    public static String joinThree(int initialTextLength, String firstPart, String secondPart, String thirdPart) {
        return new StringBuilder(initialTextLength).append(firstPart).append(secondPart).append(thirdPart).toString();
    }

    public static int lengthPlus(String firstValue, int secondValue) {
        // String.valueOf turns null into "null". For example, ("abc", 2) gives 5, and (null, 2)
        // gives 6.
        return String.valueOf(firstValue).length() + secondValue;
    }

    public static String joinMixed(int initialTextLength, String firstPart, int secondValue, String secondPart, int thirdValue) {
        return new StringBuilder(initialTextLength).append(firstPart).append(secondValue).append(secondPart).append(thirdValue).toString();
    }

    public static String concatFragment(String firstPart, Fragment fragment, String secondPart) {
        // Uses the fragment's toString, and a null fragment yields "null".
        return firstPart + fragment + secondPart;
    }

    public static String concatTwo(String firstPart, String secondPart) {
        return firstPart + secondPart;
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder buffer, String suffixText) {
        // The caller's buffer is changed, and the result includes any text it already held.
        buffer.append(parser.getPositionDescription());
        buffer.append(suffixText);
        return buffer.toString();
    }

    public static RemoteException logRemoteException(String message, Throwable error) {
        d.c.b.a.c.a.r2(message, error);
        // The exception is returned, not thrown, so the caller must throw it.
        return new RemoteException();
    }

    public static float scaleAdd(float scaledInput, float baseSize, float sizeScale, float offset) {
        // For example, (50, 100, 20, 3) gives 0.5 * 20 + 3 = 13. A baseSize of 0 gives Infinity or
        // NaN under float rules.
        return (scaledInput / baseSize) * sizeScale + offset;
    }

    public static d.c.b.a.f.a readInterface(Parcel parcel) {
        d.c.b.a.f.a interfaceValue = d.c.b.a.f.a.a_2.A0(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not use it afterwards.
        parcel.recycle();
        return interfaceValue;
    }
}
