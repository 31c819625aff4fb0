/*
 * Shuffles all 52 cards, prints the whole deck, then prints each card's suit, value and image
 * path.
 */
package BrabeNex;

public class test
{
	public static void main (String []args)
	{
			ShuffleEngine se = new ShuffleEngine();
			se.shuffle(52);
			
			System.out.println(se);
			
			// This bound of 52 must match the count passed to shuffle, or the indexing goes out of
			// range.
			for(int i=0;i<52;i++)
			{
				System.out.print(se.getSuit(i)+" ");
				System.out.println(se.getValue(i));
				System.out.println(se.picLocation(i));
			}
	}
}
