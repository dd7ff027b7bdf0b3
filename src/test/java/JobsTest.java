/*
 * Runs each class's main with System.out swapped for a buffer and checks the printed text. Small
 * tables are compared whole, long listings by their start, middle or end, and spell books by a
 * regular expression, since their spells are drawn at random. SpellbookTest reuses the capture
 * helper and the book pattern.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Each main prints its result from the shipped tables. */
class JobsTest {
	/** A level 6 wizard of intelligence 9 reaches 3 spell levels of 6, 5 and 4 spells. */
	static final String BOOK_6_9 = "1st: ([^,;]+, ){5}[^,;]+; 2nd: ([^,;]+, ){4}[^,;]+; 3rd: ([^,;]+, ){3}[^,;]+\\.\n";
	/** What the given main prints on stdout. */
	static String stdout(Runnable main) {
		// Kept so the finally block restores the real stream even when main throws; otherwise
		// every later test would print into this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try { main.run(); }
		finally { System.setOut(out); }
		// Decodes the captured bytes with the platform default charset.
		return buffer.toString();
	}
	@Test
	void spellbookGeneratorPrintsBookForArguments() {
		String book = stdout(() -> SpellbookGenerator.main(new String[] {"6", "9"}));
		// Passing the output as the message shows what was printed when the match fails.
		assertTrue(book.matches(BOOK_6_9), book);
	}
	@Test
	void spellbookPrintsBookForLevel6Intelligence9() {
		String book = stdout(() -> Spellbook.main(null));
		assertTrue(book.matches(BOOK_6_9), book);
	}
	@Test
	void spellIndexListsEverySpellByLevel() {
		String list = stdout(() -> SpellIndex.main(null));
		// Each level heading is preceded by a blank line, so the listing itself opens with a
		// newline; names under a heading run alphabetically.
		assertTrue(list.startsWith("\nLevel 1\n-------\nAffect Normal Fires\nBurning Hands\n"), list);
		assertTrue(list.endsWith("\nLevel 9\n-------\nAstral Spell\nGate\nImprisonment\nMeteor Swarm\n"
				+ "Power Word Kill\nPrismatic Sphere\nShape Change\nTemporal Stasis\nTime Stop\nWish\n"), list);
	}
	@Test
	void intTablePrintsMinAndMaxForIntelligence1To20() {
		String table = stdout(() -> IntTable.main(null));
		// Columns are separated by tabs, with a header row first.
		assertTrue(table.startsWith("Int\tMin\tMax\n1\t4\t6\n"), table);
		assertTrue(table.contains("\n12\t5\t7\n13\t6\t9\n"), table);
		assertTrue(table.endsWith("\n20\t10\t99\n"), table);
	}
	@Test
	void levelAccessTablePrintsMaxSpellLevelForWizardLevels0To20() {
		String table = stdout(() -> LevelAccessTable.main(null));
		// A wizard of level 0 reaches spell level 0, that is, none.
		assertTrue(table.startsWith("WizLevel\tMaxSpellLevel\n0\t0\n1\t1\n2\t1\n3\t2\n"), table);
		assertTrue(table.endsWith("\n17\t8\n18\t9\n19\t9\n20\t9\n"), table);
	}
	@Test
	void freqWeightTablePrintsWeightsOfEachCode() {
		// Compared whole, so the four codes must come out in exactly this order with nothing after
		// them.
		assertEquals("Code\tWeight\nC\t8\nU\t4\nR\t2\nV\t1\n", stdout(() -> FreqWeightTable.main(null)));
	}
	@Test
	void sampleRowsParseAndPrint() {
		// Each of these mains parses one sample row and prints it.
		assertEquals("Affect Normal Fires\n", stdout(() -> Spell.main(null)));
		assertEquals("Frequency [C, 8]\n", stdout(() -> FreqWeight.main(null)));
		assertEquals("Min 1, max 3\n", stdout(() -> IntRecord.main(null)));
	}
}
