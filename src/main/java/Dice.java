import java.util.Random;

/** Dice rolls for weighted randomization of spells.
 * 
 * @see Spellbook
 */
public class Dice {
	static Random random;
	/** Set up the random source; call once before rolling. */
	public static void initialize() { random = new Random(); }
	/** A uniform whole number from 1 to sides inclusive. */
	public static int roll(int sides) { return random.nextInt(sides) + 1; }
}
