import java.io.IOException;
import java.io.UncheckedIOException;

/** Table used for lookup of maximum spell level by wizard level.
 * Implemented as a singleton loaded from a CSV file.
 */
public class LevelAccessTable {
	static final String DATA_FILE = "LevelAccess.csv";
	static LevelAccessTable instance = null;
	int[] array;
	protected LevelAccessTable() throws IOException {
		String[][] table = CSVReader.readFile(DATA_FILE);
		array = new int[table.length - 1];
		for (int i = 0; i < table.length - 1; ++i)
			array[i] = Integer.parseInt(table[i + 1][1]); // Row 0 skipped, col 1 used.
	}
	public static LevelAccessTable getInstance() { 
		if (instance == null)
			try { instance = new LevelAccessTable(); }
			catch (IOException e) {
				System.err.println("Failed to read file "
						+ DATA_FILE);
				throw new UncheckedIOException(e);
			}
		return instance; 
	}
	/**
	 * Counts the leading thresholds the wizard has reached. For example, thresholds 1, 3, 5 give 2
	 * for wizard level 4 and 0 for wizard level 0.
	 */
	public int getMaxSpellLevel(int wizLevel) {
		for (int slevel = 0; slevel < array.length; ++slevel)
			if (wizLevel < array[slevel]) return slevel; // First spell level not yet reached.
		return array.length; // All spell levels reached.
	}
	public static void main(String[] args) {
		LevelAccessTable table = getInstance();
		System.out.println("WizLevel\tMaxSpellLevel");
		for (int wizLevel = 0; wizLevel <= 20; ++wizLevel) {
			System.out.print(wizLevel + "\t");
			System.out.print(table.getMaxSpellLevel(wizLevel));
			System.out.println();
		}
	}	
}
