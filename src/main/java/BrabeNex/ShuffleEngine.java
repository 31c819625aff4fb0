package BrabeNex;

public class ShuffleEngine
{
	private Card[] cards;
	
	/**
	 * Draws num distinct numbers from 1 to 52 and turns each into a suit and a value, so num must
	 * be between 1 and 52.
	 */
	public void shuffle(int num)
	{
		cards = new Card[num];
		
		int x=0; //x is the index of the card value currently being drawn
		int z=0; //set to 1 when the drawn value is a duplicate
		
		String[] suit = new String[num];
		int[] value = new int[num];
		
		do
		{
			// Math.random() is below 1, so this gives 1 to 52.
			value[x] = (int)(Math.random()*52 + 1);
			 
			if (value[x]==0)  //checks to see if the card is not 0 
				value[x]=1; //makes equal to one if it is there is no such card
			
			if (x != 0 && num != 1) // if not the first card, and there is more than one card
				for(int o=0; o<x;o++)  //check does not take place if it is the first card assigned
					if (value[x]==value[o]) //checks to see if any previous card value is identical to the new card 
						z=1;  //this means it is true, and the card value must be redrawn
				
				// A repeat steps x back so the loop condition's ++x redraws the same slot.
				if (z==1)
					x--; //subtract one from the counter, so that when x++ its the same card that must be worked on again
				z=0; //resets the previous state for the next go around
				
		}
			while(++x!=num); //adds to x
		
		// Each block of 13 numbers is one suit, so 40 becomes Diamonds 1 and 27 becomes Clovers 1.
		for(int n=0; n<num; n++)
		{
			if (value[n]>=1 && value[n]<=13) //this is spades
			{
				suit[n]="Spades";
				value[n]=value[n];
			}
			if (value[n]>=14 && value[n]<=26) //this is hearts
			{
				suit[n]="Hearts";
				value[n]-=13;
			}
			if (value[n]>=27 && value[n]<=39) //this is clovers
			{
				suit[n]="Clovers";
				value[n]-=26;
			}
			if (value[n]>=40 && value[n]<=52) //this is diamonds
			{
				suit[n]="Diamonds";
				value[n]-=39;
			}
		}
		
		for(int i=0;i<cards.length;i++)
			cards[i] = new Card(value[i],suit[i]);
	}
	
	public int getValue(int select)
	{
		return cards[select].getValue();
	}
	
	public String getSuit(int select)
	{
		return cards[select].getSuit();
	}
	
	@Override
	public String toString()
	{
		String allCards = "";
		for(int i=0;i<cards.length;i++)
		{
			// Suit and value are joined with no space, as in "Spades12".
			allCards += "Card #" + (i+1) + ": " + cards[i].getSuit() + cards[i].getValue() + "\n";
		}
		
		return allCards;
	}
	
	public String picLocation(int select)
	{
		return cards[select].pic();
	}
}
