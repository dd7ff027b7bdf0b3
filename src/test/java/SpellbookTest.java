/*
 * Checks how Spellbook fills its levels and how SpellbookGenerator obtains level and intelligence.
 * Books built directly are inspected through spellList, and the generator is run with standard
 * input, output and error swapped. The last test loads Spellbook through a separate class loader
 * that hides the intelligence table, so the failure happens in fresh copies of the classes and
 * leaves the ones other tests use untouched.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** How a spell book is filled, and how the generator gets its values. */
class SpellbookTest {
	/**
	 * Dice.random stays null until initialize runs, so any roll before it would throw a
	 * NullPointerException.
	 */
	@BeforeAll
	static void initializeDice() { Dice.initialize(); }
	@Test
	void wizardBelowEveryThresholdGetsEmptyBook() {
		// Level 0 reaches no spell level, so the book prints nothing but its closing period.
		assertEquals(".", new Spellbook(0, 9).toString());
	}
	@Test
	void levelsHoldDistinctSpellsSortedByNameUpToAllOfPositiveWeight() {
		// Intelligence 19 asks for more spells than each level has, so every level is drawn full.
		Spellbook book = new Spellbook(20, 19);
		// Wizard level 20 reaches all 9 spell levels, one list each.
		assertEquals(9, book.spellList.size());
		for (int level = 1; level <= 9; ++level) {
			ArrayList<Spell> spells = book.spellList.get(level - 1);
			// Copying through a TreeSet drops duplicates and sorts by Spell's natural order, so
			// equality proves the list was already distinct and sorted.
			assertEquals(new ArrayList<Spell>(new TreeSet<Spell>(spells)), spells);
			assertEquals(SpellIndex.getInstance().getPositiveWeights(level), spells.size());
		}
	}
	@Test
	void countsFallEvenlyFromMaxToMinTruncatedPerLevel() {
		// Intelligence 9 gives min 4 and max 6; wizard level 12 reaches 6 spell levels, each with
		// more spells of positive weight than asked for: 6, 5.6, 5.2, 4.8, 4.4, 4 truncated.
		ArrayList<Integer> counts = new ArrayList<Integer>();
		for (ArrayList<Spell> spells : new Spellbook(12, 9).spellList) counts.add(spells.size());
		assertEquals(List.of(6, 5, 5, 4, 4, 4), counts);
		// A book of one spell level fills it with the maximum.
		assertEquals(6, new Spellbook(1, 9).spellList.get(0).size());
	}
	@Test
	void generatorReadsBothValuesFromConsoleWithFewerThanTwoArguments() {
		InputStream in = System.in;
		PrintStream err = System.err;
		ByteArrayOutputStream prompts = new ByteArrayOutputStream();
		// Feeds level 6, then intelligence 9; the lone argument 20 is ignored because fewer than
		// two were given.
		System.setIn(new ByteArrayInputStream("6\n9\n".getBytes()));
		System.setErr(new PrintStream(prompts, true));
		try {
			String book = JobsTest.stdout(() -> SpellbookGenerator.main(new String[] {"20"}));
			assertTrue(book.matches(JobsTest.BOOK_6_9), book);
		} finally {
			System.setIn(in);
			System.setErr(err);
		}
		// Both prompts go to standard error without line breaks, so they run together.
		assertEquals("Enter wizard's level > Enter wizard's intelligence > ", prompts.toString());
	}
	@Test
	void missingIntelligenceTableFailsWithItsReadError() throws Exception {
		// The directory or jar the test's own classes were loaded from.
		URL classes = Spellbook.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent means application classes are defined by this loader itself, so Spellbook
		// and IntTable load anew and see the hidden resource.
		try (URLClassLoader hiding = new URLClassLoader(new URL[] {classes}, null) {
			@Override
			public URL getResource(String name) {
				// With the table reported as absent, CSVReader gets a null stream and throws
				// FileNotFoundException.
				return name.equals(IntTable.DATA_FILE) ? null : super.getResource(name);
			}
		}) {
			Method main = hiding.loadClass("Spellbook").getMethod("main", String[].class);
			// The cast passes the empty array as main's single argument instead of spreading it as
			// varargs; reflection wraps whatever main throws in InvocationTargetException.
			InvocationTargetException e = assertThrows(InvocationTargetException.class,
					() -> main.invoke(null, (Object) new String[0]));
			// The read error must reach the caller rethrown as an unchecked exception.
			assertInstanceOf(UncheckedIOException.class, e.getCause());
		}
	}
}
