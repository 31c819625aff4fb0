package BrabeNex;

public class Card
{
	private int value;
	private String suit;
	private String picLocation;
	
	public	Card(int v, String s)
	{
		value = v;
		suit = s;
		picLocation = "";
	}
	
	public String pic()
	{
		// The path is built from the suit folder first, then the face name, then ".gif", so
		// "Hearts" with 12 gives Graphics/Hearts/HeartsQueen.gif.
		if(suit == "Spades")
			picLocation = "Graphics/Spades/Spades";
		else if (suit == "Hearts")
			picLocation = "Graphics/Hearts/Hearts";
		else if (suit == "Clovers")
			picLocation = "Graphics/Clovers/Clovers";
		else if (suit == "Diamonds")
			picLocation = "Graphics/Diamonds/Diamonds";
		
		// Values 2 to 10 are appended as digits, and 1, 11, 12 and 13 as face names.
		if (value >= 2 && value <= 10)
			picLocation = picLocation + value;
		else if (value == 1)
			picLocation = picLocation.concat("Ace");
		else if (value == 11)
			picLocation = picLocation.concat("Jack");
		else if (value == 12)
			picLocation = picLocation.concat("Queen");
		else if (value == 13)
			picLocation = picLocation.concat("King");
		
		picLocation = picLocation.concat(".gif");
		
		return picLocation;
	}
	
	public int getValue()
	{
		return value;
	}
	
	public String getSuit()
	{
		return suit;
	}
}
//lowest card is 1, highest is 13
// the picture looks at first the suit pictures and then the card value.
// Images are built off String and concatenation
