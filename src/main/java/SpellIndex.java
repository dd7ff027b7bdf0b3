import java.io.IOException;
import java.io.UncheckedIOException;

/** Indexes all spells in the game and supports counting and lookup by
 * by spell level (used to determine how many spells are allowed at each
 * level of a spell book), by level plus weighted search (used to randomize
 * spells using frequency codes as weights).
 * Implemented as a singleton loaded from a CSV file.
 * 
 * @see Spell
 * @see FreqWeightTable 
 */
public class SpellIndex {
	static final String DATA_FILE = "SpellIndex.csv";
	static SpellIndex instance = null;
	Spell[] array;
	/**
	 * Each per-level array is indexed by spell level minus 1, so spell levels must run from 1 to
	 * maxLevel.
	 */
	int maxLevel, spellsPerLevel[], positiveWeights[], sumWeights[];
	/** Converts CSV data to an array of all Spell objects, then counts the number
	 * of spells of each level, the sum of their rarity weights, and the number
	 * of their rarity weights greater than 0, used for weighted randomization.
	 * @throws IOException if the CSV file cannot be read */
	protected SpellIndex() throws IOException {
		String[][] table = CSVReader.readFile(DATA_FILE);
		array = new Spell[table.length - 1];
		for (int i = 0; i < table.length - 1; ++i)
			  array[i] = new Spell(table[i + 1]); // Row 0 skipped.
		// Order matters: maxLevel sizes the per-level arrays built by the three calls after it.
		findMaxLevel();
		countSpellsPerLevel();
		countPositiveWeights();
		          sumWeights();
	}
	public static SpellIndex getInstance() { 
		if (instance == null)
			try { instance = new SpellIndex(); }
			catch (IOException e) {
				System.err.println("Failed to read file "
						+ DATA_FILE);
				throw new UncheckedIOException(e);
			}
		return instance; 
	}
	private void findMaxLevel() {
		maxLevel = -1;
		for (Spell s : array) if (s.getLevel() > maxLevel) maxLevel = s.getLevel();
	}
	private void countSpellsPerLevel() {
		// A spell of level 0 or below would index out of bounds here. Levels with no spells keep a
		// count of 0.
		spellsPerLevel = new int[maxLevel];
		for (Spell s : array) ++spellsPerLevel[s.getLevel() - 1]; // Spell level => index
	}
	private void countPositiveWeights() {
		positiveWeights = new int[maxLevel];
		FreqWeightTable fwt = FreqWeightTable.getInstance();
		for (Spell s : array) 
			if (fwt.getWeight(s.getFrequency()) > 0) 
					++positiveWeights[s.getLevel() - 1];
	}
	private void sumWeights() {
		sumWeights = new int[maxLevel];
		FreqWeightTable fwt = FreqWeightTable.getInstance();
		for (Spell s : array) 
			     sumWeights[s.getLevel() - 1] += fwt.getWeight(s.getFrequency()); 
	}
	public int getMaxLevel() { 
		return maxLevel; 
	}
	public int getSpellsPerLevel(int level) { 
		return spellsPerLevel[level - 1]; // Index => spell level
	}
	public int getPositiveWeights(int level) { 
		return positiveWeights[level - 1]; // Index => spell level
	}
	public int getSumWeight(int level) { 
		return sumWeights[level - 1]; // Index => spell level
	}
	/** Array search to return the index-th spell of the given level, or null if not found. */
	public Spell getSpell(int level, int index) {
		int indexCount = index; 
		for (Spell s : array) 
			if (s.getLevel() == level)
				if (--indexCount == 0) return s;
		System.err.println("Error: Could not match spell level " 
				+ level + ", index " + index);
		return null;
	}
	/** Array search to return the weightIdx-th spell by frequency weight,
	 * or null if not found. Spells with a frequency weight of 0 are
	 * not counted. */
	public Spell getSpellByWeight(int level, int weightIdx) {
		int weightIdxCount = weightIdx; 
		FreqWeightTable fwt = FreqWeightTable.getInstance();
		for (Spell s : array) 
			if (s.getLevel() == level) {
				int weight = fwt.getWeight(s.getFrequency());
				   if (weight > 0) {
					       weightIdxCount -= weight;
				   	       if (weightIdxCount <= 0) return s;
				   }
			}
		System.err.println("Error: Could not match spell level " 
				+ level + ", weightIdx " + weightIdx);
		return null;
	}
	public static void main(String[] args) {
		SpellIndex index = getInstance();
		for (int level = 1; level <= index.getMaxLevel(); ++level) {
			System.out.println("\nLevel " + level + "\n-------");
			for (int i = 1; i <= index.getSpellsPerLevel(level); ++i)
				System.out.println(index.getSpell(level, i));
		}
	}	
}
