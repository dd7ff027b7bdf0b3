import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Reads a CSV table from the classpath into rows of fields. Fields are
 * split on commas, without quoting. Row 0 is the table's header.
 */
public class CSVReader {
	/** One array of fields per line of the named table.
	 * @throws IOException if the table cannot be found or read */
	public static String[][] readFile(String name) throws IOException {
		InputStream in = CSVReader.class.getResourceAsStream("/" + name);
		if (in == null) throw new FileNotFoundException(name);
		ArrayList<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;)
				rows.add(line.split(","));
		}
		return rows.toArray(new String[0][]);
	}
}
