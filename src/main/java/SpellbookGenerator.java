import java.util.Scanner;

/** Read in wizard level and intelligence on the command line, or
 * from the console. Print out a newly generated spell book.
 * 
 * @see Spellbook
 */
public class SpellbookGenerator {
    public static void main(String[] args) {
    	Dice.initialize();
    	int level, intel;
    	// Both values come from the arguments when at least two are given; otherwise both are read
    	// from the console. Prompts go to stderr, so stdout carries only the book.
    	if (args.length >= 2) {
    		level = Integer.parseInt(args[0]);
    		intel = Integer.parseInt(args[1]);
    	} else {
    		Scanner scan = new Scanner(System.in);
    		System.err.print("Enter wizard's level > ");
    		 level = scan.nextInt();
    		System.err.print("Enter wizard's intelligence > ");
    		 intel = scan.nextInt();
    	}
    	System.out.println(new Spellbook(level,intel));
    }
}
