package example;

import gmc.GMExtensions;

/**
 * Does the runner's part: joins a method and its arguments into a call,
 * hands it to GMExtensions.interpret and prints what comes back. Run as
 * java -cp target/classes example/Host.java CLASS METHOD [ARG...]
 */
public class Host {

    /**
     * @param args the class name, the method name, then its arguments; a
     * String argument is typed in double quotes.
     */
    public static void main(String[] args) {
        // Fewer than two command-line arguments makes this line throw.
        String[] arguments = java.util.Arrays.copyOfRange(args, 2, args.length);
        String code = args[1] + "(" + String.join("\u0013", arguments) + ")";
        System.out.println(GMExtensions.interpret(code, "GME_" + args[0]));
    }
}
