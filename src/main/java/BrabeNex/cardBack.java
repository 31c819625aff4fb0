/*
 * Returns a randomly chosen card-back image path from three choices.
 */
package BrabeNex;

public class cardBack
{
	public cardBack()
	{
		
	}
	
	public static String back()
	{
		// Since Math.random() is below 1, num is 1, 2 or 3, each equally likely.
		int num = (int)(Math.random() * 3 + 1);
		String backofcard;
		
		if (num == 1)
			backofcard = "Graphics/Back.gif";
		else if (num == 2)
			backofcard = "Graphics/BackDeath.gif";
		else
			backofcard = "Graphics/BackLove.gif";
			
		return backofcard;
	}
}
