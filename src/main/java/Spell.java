/** Each spell is represented by three fields:
 * - level
 * - frequency code
 * - name
 * 
 * @see SpellIndex
 * @see FreqWeightTable 
 */
public class Spell implements Comparable<Spell> {
	int level;
	char frequency;
	  String name;
	public Spell(String[] spec) {
		level = Integer.parseInt(spec[0]);
		frequency = spec[1].charAt(0);
		     name = spec[2];
	}
	public int getLevel() { return level;}
	public char getFrequency() { return frequency;}
	public String getName() { return name;}
	public String toString() { return name;}
	/**
	 * Ordering is by name only, so sorting a spell list puts it in alphabetical order whatever the
	 * level or frequency code.
	 */
	public int compareTo(Spell other) {return name.compareTo(other.name);}

	public static void main(String[] args) {
		String[] spec = {"1", "C", "Affect Normal Fires"};
		Spell spell = new Spell(spec);
		System.out.println(spell);
	}
}
