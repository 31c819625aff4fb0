/*
 * Checks the card package. The listing program must print 52 distinct cards and 52 picture paths
 * that exist on disk. Card.pic must build paths from the suit folder, using digits for number
 * cards and names for the ace and the face cards.
 */
package BrabeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class DeckTest
{
	@Test
	public void listingPrintsEachCardOnceWithItsPicture()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Captures the listing printed to System.out; the finally block puts the console back even
		// if main throws.
		System.setOut(new PrintStream(out));
		try
		{
			test.main(new String[0]);
		}
		finally
		{
			System.setOut(console);
		}
		Set<String> cards = new HashSet<String>();
		int pictures = 0;
		for (String line : out.toString().split("\n"))
		{
			if (line.startsWith("Card #"))
				cards.add(line.substring(line.indexOf(": ")));
			if (line.startsWith("Graphics/"))
			{
				// The path is relative, so this check depends on the working directory being the
				// project root.
				assertTrue(line, new File(line).isFile());
				pictures++;
			}
		}
		assertEquals(52, cards.size());
		assertEquals(52, pictures);
	}
	
	@Test
	public void picNamesNumbersByDigitAndFacesByName()
	{
		assertEquals("Graphics/Hearts/Hearts10.gif", new Card(10, "Hearts").pic());
		assertEquals("Graphics/Clovers/CloversAce.gif", new Card(1, "Clovers").pic());
		assertEquals("Graphics/Diamonds/DiamondsJack.gif", new Card(11, "Diamonds").pic());
		assertEquals("Graphics/Spades/SpadesQueen.gif", new Card(12, "Spades").pic());
		assertEquals("Graphics/Spades/SpadesKing.gif", new Card(13, "Spades").pic());
	}
}
