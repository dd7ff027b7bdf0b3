import java.io.IOException;
import java.io.UncheckedIOException;

/** Table used for returning the weight of any spell for the purpose
 * of weighted randomization. Implemented as a singleton loaded from
 * a CSV file.
 * 
 * @see FreqWeight
 * @see SpellIndex
 */
public class FreqWeightTable {
	static final String DATA_FILE = "FreqWeights.csv";
	static FreqWeightTable instance = null;
	FreqWeight[] array;
	protected FreqWeightTable() throws IOException {
		String[][] table = CSVReader.readFile(DATA_FILE);
		// Row 0 is a header, so a file with only a header gives an empty array, and every lookup
		// then returns 0.
		array = new FreqWeight[table.length - 1];
		for (int i = 0; i < table.length - 1; ++i)
			array[i] = new FreqWeight(table[i + 1]); // Row 0 skipped.
	}
	/**
	 * Builds the shared table on first use. If the file cannot be read, this throws
	 * UncheckedIOException and the next call tries again.
	 */
	public static FreqWeightTable getInstance() { 
		if (instance == null)
			try { instance = new FreqWeightTable(); }
			catch (IOException e) {
				System.err.println("Failed to read file "
						+ DATA_FILE);  
				throw new UncheckedIOException(e);
			}
		return instance; 
	}
	/** Array search to return the FreqWeight, or null if not found. */
	private FreqWeight getFreqWeightRecord(char code) {
		for (FreqWeight fw : array) 
			if (code == fw.getCode()) return fw;
		System.err.println("Error: Unmatched frequency code.");
		return null;
	}
	/** Return the weight of the given frequency code, or 0 if the code is unknown. */ 
	public int getWeight(char code) { 
		FreqWeight fw = getFreqWeightRecord(code);
		  // An unknown code counts as weight 0, so spells with that code are never picked by
		  // weight.
		  return fw == null? 0 
				  : fw.getWeight();
	}
	public static void main(String[] args) {
		FreqWeightTable table = getInstance();
		System.out.println("Code\tWeight");
		System.out.println("C\t" + table.getWeight('C'));
		System.out.println("U\t" + table.getWeight('U'));
		System.out.println("R\t" + table.getWeight('R'));
		System.out.println("V\t" + table.getWeight('V'));
	}	
}
