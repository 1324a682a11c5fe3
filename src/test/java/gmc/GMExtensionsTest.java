package gmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests of GMExtensions.interpret, with JDK classes as targets.
 */
public class GMExtensionsTest {

    @Test
    public void callsStaticMethodAndReturnsItsResult() {
        assertEquals("808185600000", GMExtensions.interpret(
                "UTC(95\u00137\u001312\u00130\u00130\u00130)", "GME_java.util.Date"));
        assertEquals("808234200000", GMExtensions.interpret(
                "parse(\"Sat, 12 Aug 1995 13:30:00 GMT\")", "GME_java.util.Date"));
        // A utility class with no public constructor
        assertEquals("5", GMExtensions.interpret("abs(-5)", "GME_java.lang.Math"));
    }

    @Test
    public void voidMethodGivesVoidKey() {
        assertEquals("GME_VOID", GMExtensions.interpret("yield()", "GME_java.lang.Thread"));
    }

    @Test
    public void failedCallsComeBackAsErrors() {
        assertError("ClassNotFoundException", "f()", "no.Such");
        assertError("NoSuchMethodException", "nope()", "java.lang.String");
        // An exception thrown inside the called method comes back wrapped, with its cause named
        // after it.
        assertError("InvocationTargetException: java.lang.IllegalArgumentException",
                "parse(\"garbage\")", "java.util.Date");
    }

    // The answer starts with "ERROR: " and names the exception
    private static void assertError(String exception, String code, String methodClass) {
        // Prefixes "GME_" to the class name as interpret expects.
        String result = GMExtensions.interpret(code, "GME_" + methodClass);
        assertTrue(result, result.startsWith("ERROR: ") && result.contains(exception));
    }
}
