package gmc;

import com.yoyogames.runner.RunnerJNILib;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Implement any new java functionality here. Note, while this tool is meant to
 * simplify your usage of java functions, it is your responsibility to make sure
 * that you use these properly. This only passes arguments, invokes the method,
 * and returns the result (if anything).
 *
 */
public class GMExtensions extends RunnerJNILib {

    //--- Constants ---//
    private static final String voidKey = "GME_VOID"; //if return value is null

    /**
     * Interprets a set of input parameters and returns a string representation.
     * This is entirely generic; parameters are passed in and then passed raw into
     * the function invocation. The result, if not void, is then converted to a
     * String and passed back to GameMaker's ecosystem.
     * 
     * @param code the name of the method followed by its arguments in
     * parentheses, separated by U+0013. Arguments wrapped in double quotes are
     * passed as Strings, all others are parsed as ints.
     * @param verify a four-character prefix followed by the fully qualified
     * class name.
     * @return a string representation of the invoked method's result, an
     * "ERROR: " message, or the void key if the method returned nothing.
     */
    public static String interpret(String code, String verify) {
        String methodName = code.substring(0, code.indexOf('(')); //everything before '('

        //Everything between '(' and ')'. Split everything via U+0013.
        // "[U+0013]" has been selected as is not found on a standard keyboard.
        String argumentText = code.substring(methodName.length() + 1, code.length() - 1);
        // Splitting an empty string yields one empty element, which parseInt would reject, so a
        // call with no arguments needs this explicit empty array.
        String[] strArguments = argumentText.isEmpty()
                ? new String[0]
                : argumentText.split("\\\u0013");

        Object[] arguments = new Object[strArguments.length];
        // getMethod matches these types exactly, with no widening or boxing.
        Class[] argTypes = new Class[strArguments.length];

        String methodClass = verify.substring(4); //Everything after the four-character prefix

        //Assemble arguments. Only ints and Strings are converted.

        for(int i=0; i<strArguments.length; ++i){
            if(strArguments[i].startsWith("\"")){
                argTypes[i] = String.class;
                // This strips the first and last characters, so "\"hi\"" becomes "hi".
                arguments[i] = strArguments[i].substring(
                        1, strArguments[i].length()-1);
            }
            else{
                // Integer.TYPE matches only a parameter declared as primitive int. A non-numeric
                // argument throws NumberFormatException here, outside the try.
                argTypes[i] = Integer.TYPE;
                arguments[i] = Integer.parseInt(strArguments[i]);
            }
        }

        //Come up with a default in case of null return
        String result = voidKey;

        try{
            //Load class; static methods need no instance
            Class methodClassClass = Class.forName(methodClass);
            //Get method
            Method method = methodClassClass.getMethod(methodName, argTypes);
            //Invoke
            Object returnVal = method.invoke(null, arguments);
            // Method.invoke returns null for a void method, so toString throws
            // NullPointerException, which is caught below and leaves the void key.
            result = returnVal.toString();
        }catch (ClassNotFoundException cnfe){
            result = error(cnfe.toString());
        }catch(NoSuchMethodException nsme){
            result = error(nsme.toString());
        }catch(IllegalAccessException iae){
            result = error(iae.toString());
        }catch(InvocationTargetException ite){
            //Exception thrown by invoked method, so get the underlying cause
            result = error(ite.toString() + ": " + ite.getCause().toString());
        }catch(NullPointerException npe){
            //Don't throw on NPE; a null return keeps the void key
        }
        
        return result;
    }
    
    public static String error(String e){
        return "ERROR: " + e;
    }
}
