import java.io.IOException;
import java.io.UncheckedIOException;

/** Table used for lookup of intelligence ranges that determine the minimum
 * and maximum number of spells in any given spell book. Implemented as a
 * singleton loaded from a CSV file.
 * @see IntRecord 
 */
public class IntTable {
	static final String DATA_FILE = "Intelligence.csv";
	static IntTable instance = null;
	IntRecord[] array;
	
	protected IntTable() throws IOException {
		String[][] table = CSVReader.readFile(DATA_FILE);
		array = new IntRecord[table.length - 1];
		for (int i = 0; i < table.length - 1; ++i)
			array[i] = new IntRecord(table[i + 1]); // Row 0 skipped.
	}
	public static IntTable getInstance() { 
		if (instance == null)
			try { instance = new IntTable(); }
			catch (IOException e) {
				System.err.println("Failed to read file "
						+ DATA_FILE);
				throw new UncheckedIOException(e);
			}
		return instance; 
	}
	/**
	 * Keys must be in ascending order. This returns the last row whose key is at most intel, or
	 * the first row if intel is below every key. For example, with keys 3 and 5, intel 4 gives row
	 * 3 and intel 20 gives row 5. With no data rows it returns null.
	 */
	private IntRecord getIntelRecord(int intel) {
	    for (int i = 0; i < array.length; ++i) 
	    	if (i == array.length - 1 || intel < array[i + 1].getIntKey()) return array[i];
		return null;
	}
	/** The fewest number of spells in the range specified by the wizard's intelligence. */
	public int getMinSpells(int intel) { return getIntelRecord(intel).getMinSpells(); }
	/** The largest number of spells in the range specified by the wizard's intelligence. */
    public int getMaxSpells(int intel) { return getIntelRecord(intel).getMaxSpells(); }	

	public static void main(String[] args) {
		IntTable table = getInstance();
		System.out.println("Int\tMin\tMax");
		for (int intel = 1; intel <= 20; ++intel) {
			System.out.print(intel);
			      System.out.print("\t" + table.getMinSpells(intel));
			      System.out.print("\t" + table.getMaxSpells(intel));
			System.out.println();
		}
	}
}
