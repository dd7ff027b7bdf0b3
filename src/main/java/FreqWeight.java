/** Stores the weight/frequency of a given spell by its frequency code.
 * 
 * @see SpellIndex
 */
public class FreqWeight {
	char frequency;
	  int weight;
	/** Load CSV row that maps a frequency code to its relative weight/frequency. */
	public FreqWeight(String[] spec) {
		frequency = spec[0].charAt(0);
		  // Negative weights clamp to 0, which keeps the spell out of weighted picks; for example,
		  // "-3" becomes 0.
		  weight = Math.max(0, Integer.parseInt(spec[1]));
	}
	/** Frequency code. */
	public char getCode() { return frequency;}
	/** Weight/frequency of this spell. */
	public int getWeight() { return weight;}
	public String toString() { return "Frequency [" + frequency
			+ ", " + weight +"]";}
	public static void main(String[] args) {
		String[] spec = {"C", "8"};
		FreqWeight fw = new FreqWeight(spec);
		System.out.println(fw);
	}
}
