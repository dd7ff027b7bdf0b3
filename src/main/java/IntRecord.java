/** Intelligence ranges for the Intelligence.csv table, used to determine
 * the minimum and maximum number of spells in a given spell book.
 * @see IntTable 
 */
public class IntRecord {
	int intKey, minSpells, maxSpells;
	/** Load CSV row that maps a wizard's intelligence to the minimum
	 * and maximum number of spells he/she can record in his/her spell
	 * book. */
	public IntRecord(String[] spec) {
		// Only the first two characters form the key, so the range start needs two digits: "03-04"
		// gives 3, while "3-4" throws NumberFormatException.
		intKey = Integer.parseInt(spec[0].substring(0, 2));
		minSpells = Integer.parseInt(spec[1]);
		  maxSpells = Integer.parseInt(spec[2]);
	}
    /** The first number in the intelligence range specified in its CSV row. */
	public int getIntKey() { return intKey; }
    /** The SpellbookGenerator may generate any number of spells, possibly 0,
     * between the values returned by getMinSpells() and getMaxSpells(). */
	public int getMinSpells() { return minSpells; }
	public int getMaxSpells() { return maxSpells; }
	public String toString() { return "Min " + minSpells + ", max " + maxSpells; }
	public static void main(String[] args) {
		String[] spec = {"03-04", "1", "3"};
		IntRecord rec = new IntRecord(spec);
		System.out.println(rec);
	}
}
