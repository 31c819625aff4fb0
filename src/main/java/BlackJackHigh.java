/*
 * Runs a single-window blackjack game inside a Swing panel, with a start screen, an instructions
 * screen, a betting table and a game-over screen. A set of boolean screen flags decides what paint
 * draws and how mouseClicked reads each click, and mouseClicked is the only code that changes
 * them. A round moves from bet to play to end: the deal draws from a ShuffleEngine by deck index,
 * hit and stand add cards and recount totals, and the reset click settles money and clears the
 * hands. The card slots are parallel six-entry arrays shared by drawing and scoring, so the
 * visibility flags, images and deck indexes must be filled and cleared together.
 */
import BrabeNex.ShuffleEngine;
import BrabeNex.cardBack;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class BlackJackHigh extends JPanel implements ActionListener, MouseListener {
  private static final long serialVersionUID = -2740206662963466240L;
  /**
   * Rebuilt on every paint call so drawing waits until every registered image has finished
   * loading.
   */
  private MediaTracker mt;
  
  BufferedImage startBG;
  BufferedImage logo, startButton, instructButton;
  BufferedImage spade, heart, clover, diamond;
  BufferedImage instructions, mainmenu, back, gameBG;
  BufferedImage dealButton, hitButton, standButton;
  /**
   * Card images for the six table slots of each hand; a slot is null until a card is dealt into it
   * and again after reset.
   */
  BufferedImage[] PlayerCard, DealerCard;
  BufferedImage resetButton, win, lose, busted, draw, gameover;
    
  URL base;
  
  /**
   * Screen flags: start, howtoplay, game and GameOver select the screen, and mouseClicked sets one
   * of them true whenever it changes screens.
   */
  boolean start, howtoplay;
  /**
   * Inside the game screen, bet, play and end mark the phase of a round, and the handlers turn one
   * off as they turn the next on.
   */
  boolean game, bet, play, end,
          GameOver;
  /**
   * Slot i of a hand is drawn and scored only while its flag is true, so these flags act as the
   * hand's length.
   */
  boolean[] player, dealer;
  
  /**
   * Starts at 100; the bet is taken out of money at the deal and any payout is added back at
   * reset.
   */
  int money, betAmount;
  String input;

  ShuffleEngine se;
  
  /**
   * Deck index of the last card handed out; the deal uses indexes 0 to 3 and each later card
   * pre-increments it.
   */
  int currentCard;
  /**
   * PCur and DCur index the last filled slot of each hand, so the next card goes into slot PCur +
   * 1 or DCur + 1.
   */
  int PCur, DCur, PTotal, DTotal;
  /**
   * Deck index held in each slot, passed to se.getValue for scoring, with -1 marking an empty
   * slot.
   */
  int[] PCard, DCard;
  
  /**
   * Empty between rounds; the stand handler only compares totals while it is still empty, so a
   * result set earlier is kept.
   */
  String stat;
  final String BUSTED = "Busted", WIN = "Win", LOSE = "Lose", DRAW = "Draw";
  
  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          createAndShowGUI();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });
  }
  
  /**
   * The 600 by 400 preferred size matches the fixed pixel coordinates that paint draws at and
   * mouseClicked hit-tests against.
   */
  private static void createAndShowGUI() throws IOException {
    JFrame frame = new JFrame("BlackJack High Online");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
    JComponent newContentPane = new BlackJackHigh();
    newContentPane.setOpaque(true);
    newContentPane.setPreferredSize(new Dimension (600, 400));
    frame.setContentPane(newContentPane);
    
    frame.pack();
    frame.setVisible(true);
  }
  
  public BlackJackHigh() throws IOException {
    money = 100;
    betAmount = 0;
    
    // Paths are relative to the working directory, and an image that cannot be read throws
    // IOException out of the constructor, which main prints.
    startBG = ImageIO.read(new File("Graphics/StartBackground.gif"));
    startButton = ImageIO.read(new File("Graphics/StartButton.gif"));
    instructButton = ImageIO.read(new File("Graphics/InstructionsButton.gif"));
    logo = ImageIO.read(new File("Graphics/Logo.gif"));
    
    spade = ImageIO.read(new File("Graphics/CardSpades.gif"));
    heart = ImageIO.read(new File("Graphics/CardHearts.gif"));
    clover = ImageIO.read(new File("Graphics/CardClovers.gif"));
    diamond = ImageIO.read(new File("Graphics/CardDiamonds.gif"));
    
    instructions = ImageIO.read(new File("Graphics/Instructions.gif"));
    mainmenu = ImageIO.read(new File("Graphics/MainMenuButton.gif"));
    // The card back image path comes from cardBack.back() rather than a fixed file name.
    back = ImageIO.read(new File(cardBack.back()));
    gameBG = ImageIO.read(new File("Graphics/Background.gif"));
   
    dealButton = ImageIO.read(new File("Graphics/DealButton.gif"));
    hitButton = ImageIO.read(new File("Graphics/HitButton.gif"));
    standButton = ImageIO.read(new File("Graphics/StandButton.gif"));
    
    PlayerCard = new BufferedImage[6];
    DealerCard = new BufferedImage[6];
    
    resetButton = ImageIO.read(new File("Graphics/Reset.gif"));
    
    win = ImageIO.read(new File("Graphics/Win.gif"));
    lose = ImageIO.read(new File("Graphics/Lose.gif"));
    draw = ImageIO.read(new File("Graphics/Draw.gif"));
    busted = ImageIO.read(new File("Graphics/Busted.gif"));
    gameover = ImageIO.read(new File("Graphics/GameOver.gif"));
    
    start = true;
    howtoplay = false;
    
    game = false;
    bet = false;
    play = false;
    end = false;
    GameOver = false;
    
    player = new boolean[6];
    dealer = new boolean[6];
    
    for(int i = 0; i < player.length; i++) {
      player[i] = false;
    }
    for(int i = 0; i < dealer.length; i++) {
      dealer[i] = false;
    }
    
    se = new ShuffleEngine();
    currentCard = 0;
    PCur = 0;
    DCur = 0;
    PCard = new int[6];
    DCard = new int[6];
    stat = "";
    // Puts every slot into the empty state that the reset click also restores: flag off, no image,
    // deck index -1.
    for(int i = 0; i < 6; i++) {
      player[i] = false;
      dealer[i] = false;
      PlayerCard[i] = null;
      DealerCard[i] = null;
      PCard[i] = -1;
      DCard[i] = -1;
    }
    PTotal = 0;
    DTotal = 0;
    
    // The panel listens to its own mouse clicks, and mouseClicked is where all input is handled.
    addMouseListener(this);
  } //Constructor ends
  
  public void stop() {
    
  }
  
  /**
   * Waits on the MediaTracker for the images and card slots to load, then draws only the screen
   * whose flag is set, checked in the order start, howtoplay, game, GameOver.
   */
  public void paint(Graphics g) {
    mt = new MediaTracker(this);
    mt.addImage(startBG, 1);
    mt.addImage(logo, 2);
    mt.addImage(startButton, 3);
    mt.addImage(instructButton, 4);
    mt.addImage(spade, 5);
    mt.addImage(heart, 6);
    mt.addImage(clover, 7);
    mt.addImage(diamond, 8);
    mt.addImage(instructions, 9);
    mt.addImage(mainmenu, 10);
    mt.addImage(back, 11);
    mt.addImage(gameBG, 12);
    mt.addImage(dealButton, 13);
    mt.addImage(hitButton, 14);
    mt.addImage(standButton, 15);
    mt.addImage(resetButton, 16);
    mt.addImage(PlayerCard[1], 17);
    mt.addImage(PlayerCard[2], 18);
    mt.addImage(PlayerCard[3], 19);
    mt.addImage(PlayerCard[4], 20);
    mt.addImage(PlayerCard[5], 21);
    mt.addImage(PlayerCard[0], 22);
    mt.addImage(DealerCard[1], 23);
    mt.addImage(DealerCard[2], 24);
    mt.addImage(DealerCard[3], 25);
    mt.addImage(DealerCard[4], 26);
    mt.addImage(DealerCard[5], 27);
    mt.addImage(DealerCard[0], 28);
    mt.addImage(win, 29);
    mt.addImage(lose, 30);
    mt.addImage(busted, 31);
    mt.addImage(draw, 32);
    mt.addImage(gameover, 33);
    try {
      mt.waitForAll();
    } catch (InterruptedException e) {
    }

    if(start) {
      g.drawImage(startBG, 0, 0, this);
      g.drawImage(startButton, 100, 300, this);
      g.drawImage(instructButton, 400, 300, this);
      g.drawImage(logo, 50, 50, this);
      g.drawImage(spade, 10, 10, this);
      g.drawImage(heart, 10, 290, this);
      g.drawImage(clover, 515, 10, this);
      g.drawImage(diamond, 515, 290, this);
    } else if(howtoplay) {
      g.drawImage(startBG, 0, 0, this);
      g.drawImage(instructions, 100, 50, this);
      g.drawImage(mainmenu, 0, 0, this);
    } else if(game) {
      g.drawImage(gameBG, 0, 0, this);
      g.drawImage(back, 500, 100, this);
      g.drawString("Dealer:", 10, 20);
      g.drawString("Player:", 10, 170);
      g.drawString("Money: $" + money, 10, 325);
      g.drawString("Bet: $" + betAmount, 10, 350);
      // The bet phase shows only the Deal button, and the play and end phases show both hands,
      // with card slots laid out 75 pixels apart.
      if(bet) {
        g.drawImage(dealButton, 450, 300, this);
      } else if(play) {
        g.drawImage(hitButton, 350, 300, this);
        g.drawImage(standButton, 475, 300, this);
        
        /*
         * Dealer
         */
        if(dealer[0]) {
          // the dealer's first card stays face down while playing
          g.drawImage(back, 0, 20, this);
        }
        if(dealer[1]) {
          g.drawImage(DealerCard[1], 75, 20, this);
        }
        if(dealer[2]) {
          g.drawImage(DealerCard[2], 150, 20, this);
        }
        if(dealer[3]) {
          g.drawImage(DealerCard[3], 225, 20, this);
        }
        if(dealer[4]) {
          g.drawImage(DealerCard[4], 300, 20, this);
        }
        if(dealer[5]) {
          g.drawImage(DealerCard[5], 375, 20, this);
        }
        
        /*
         * Player
         */
        if(player[0]) {
          g.drawImage(PlayerCard[0], 0, 170, this);
        }
        if(player[1]) {
          g.drawImage(PlayerCard[1], 75, 170, this);
        }
        if(player[2]) {
          g.drawImage(PlayerCard[2], 150, 170, this);
        }
        if(player[3]) {
          g.drawImage(PlayerCard[3], 225, 170, this);
        }
        if(player[4]) {
          g.drawImage(PlayerCard[4], 300, 170, this);
        }
        if(player[5]) {
          g.drawImage(PlayerCard[5], 375, 170, this);
        }
      } else if(end) {
        // At the end of a round the dealer's first card is shown face up instead of the card back
        // used during play.
        g.drawImage(resetButton, 450, 300, this);
        
        /*
         * Dealer
         */
        if(dealer[0]) {
          g.drawImage(DealerCard[0], 0, 20, this);
        }
        if(dealer[1]) {
          g.drawImage(DealerCard[1], 75, 20, this);
        }
        if(dealer[2]) {
          g.drawImage(DealerCard[2], 150, 20, this);
        }
        if(dealer[3]) {
          g.drawImage(DealerCard[3], 225, 20, this);
        }
        if(dealer[4]) {
          g.drawImage(DealerCard[4], 300, 20, this);
        }
        if(dealer[5]) {
          g.drawImage(DealerCard[5], 375, 20, this);
        }
        
        /*
         * Player
         */
        if(player[0]) {
          g.drawImage(PlayerCard[0], 0, 170, this);
        }
        if(player[1]) {
          g.drawImage(PlayerCard[1], 75, 170, this);
        }
        if(player[2]) {
          g.drawImage(PlayerCard[2], 150, 170, this);
        }
        if(player[3]) {
          g.drawImage(PlayerCard[3], 225, 170, this);
        }
        if(player[4]) {
          g.drawImage(PlayerCard[4], 300, 170, this);
        }
        if(player[5]) {
          g.drawImage(PlayerCard[5], 375, 170, this);
        }
        
        // The banner matches stat, so a stat left empty draws no banner.
        if(stat.equals(WIN)) {
          g.drawImage(win, 200, 130, this);
        } else if(stat.equals(LOSE)) {
          g.drawImage(lose, 200, 130, this);
        } else if(stat.equals(BUSTED)) {
          g.drawImage(busted, 200, 130, this);
        } else if(stat.equals(DRAW)) {
          g.drawImage(draw, 200, 130, this);
        }
      }
    } else if(GameOver) {
      g.drawImage(gameover, 0, 0, this);
    }
  }

  public void actionPerformed(ActionEvent evt) {
    
  }
  
  /**
   * Hit-tests the click against the rectangles of the buttons paint draws on the current screen,
   * changes state, and calls repaint so paint shows the new state.
   */
  public void mouseClicked(MouseEvent me) {
    int x = me.getX();
    int y = me.getY();
    
    if(start) {
      // The Instructions button drawn at (400, 300) answers on a 100 by 50 area, and the Start
      // button at (100, 300) enters the game in its bet phase.
      if(x >= 400 && x <= 500) {
        if(y >= 300 && y <= 350) {
          start = false;
          howtoplay = true;
          game = false;
          repaint();
        }
      } else if(x >= 100 && x <= 200) {
        if(y >= 300 && y <= 350) {
          start = false;
          howtoplay = false;
          game = true;
          bet = true;
          repaint();
        }
      }
    } else if(howtoplay) {
      // The main menu button in the top-left corner returns to the start screen.
      if(x >= 0 && x <= 100) {
        if(y >= 0 && y <= 50) {
          start = true;
          howtoplay = false;
          game = false;
          repaint();
        }
      }
    } else if(game) {
      if(bet) {
        // The Deal button asks for a bet, and the round starts only if the bet passes validation.
        if(x >= 450 && x <= 550) {
          if(y >= 300 && y <= 350) {
            boolean pass = true;
            input = "";
            input = JOptionPane.showInputDialog(null, "How much are you betting?",
                                                "BlackJack High",
                                                JOptionPane.PLAIN_MESSAGE);
            // Cancelling the dialog gives null, which is turned into an empty string so it is
            // reported as no bet.
            if(input == null) {
              input = "";
            }
            // Each character must be a digit, so signs, spaces and decimal points reject the bet.
            if(!input.equals("") && input != null) {
              int i = 0;
              do {
                char place = input.charAt(i);
                if(place < '0' || place > '9') {
                  pass = false;
                }
                i++;
              } while(i != input.length());
            } else {
              pass = false;
            }
            // At most four digits keeps parseInt within range and the bet at or below 9999.
            if(input.length() > 4) {
              pass = false;
            }
            // The bet must also be covered by current money; with 100 in hand, "250" is rejected
            // while "100" is accepted.
            if(pass) {
              betAmount = Integer.parseInt(input);
              if(money < betAmount) {
                pass = false;
              }
            }
            if(!pass) {
              if(input.equals("")) {
                JOptionPane.showMessageDialog(null, "You haven't made a bet.",
                                              "BlackJack High",
                                              JOptionPane.ERROR_MESSAGE);
              } else {
                JOptionPane.showMessageDialog(null, "Not a valid bet.",
                                              "BlackJack High",
                                              JOptionPane.ERROR_MESSAGE);
              }
            } else if(pass) {
              bet = false;
              play = true;
              // The stake leaves money at the deal; with 100 in hand and a bet of 20, money shows
              // 80 while the round is played.
              money -= betAmount;
              se.shuffle(12);
              try {
                // Cards are dealt from deck indexes 0 to 3 in turn to player, dealer, player,
                // dealer, and each slot records its index for scoring.
                PlayerCard[0] = ImageIO.read(new File(se.picLocation(0)));
              } catch (IOException e) {
                e.printStackTrace();
              }
              player[0] = true;
              PCard[0] = 0;
              try {
                DealerCard[0] = ImageIO.read(new File(se.picLocation(1)));
              } catch (IOException e) {
                e.printStackTrace();
              }
              dealer[0] = true;
              DCard[0] = 1;
              try {
                PlayerCard[1] = ImageIO.read(new File(se.picLocation(2)));
              } catch (IOException e) {
                e.printStackTrace();
              }
              player[1] = true;
              PCard[1] = 2;
              try {
                DealerCard[1] = ImageIO.read(new File(se.picLocation(3)));
              } catch (IOException e) {
                e.printStackTrace();
              }
              dealer[1] = true;
              DCard[1] = 3;
              // Both hands now hold two cards in slots 0 and 1, and currentCard points at deck
              // index 3, the last card dealt.
              PCur = 1;
              DCur = 1;
              currentCard = 3;
              DTotal = 0;
              // Scores every visible dealer card, with ranks 11 to 13 worth 10 and a 1 first
              // counted as 11.
              for(int i = 0; i < dealer.length; i++) {
                int tempValue;
                if(dealer[i]) {
                  tempValue = se.getValue(DCard[i]);
                  if(tempValue == 11 ||
                     tempValue == 12 ||
                     tempValue == 13) {
                    tempValue = 10;
                  } else if(tempValue == 1) {
                    tempValue = 11;
                  }
                  DTotal += tempValue;
                }
              }
              // If counting aces as 11 goes over 21, the hand is recounted with every ace as 1;
              // for example two aces give 22 and then 2.
              if(DTotal > 21) {
                DTotal = 0;
                for(int i = 0; i < dealer.length; i++) {
                  int tempValue;
                  if(dealer[i]) {
                    tempValue = se.getValue(DCard[i]);
                    if(tempValue == 11 ||
                       tempValue == 12 ||
                       tempValue == 13) {
                      tempValue = 10;
                    }
                    DTotal += tempValue;
                  }
                }
              }
              PTotal = 0;
              // The player's opening total uses the same two-pass ace rule; for example ace, king
              // and 5 count 26 and then 16.
              for(int i = 0; i < player.length; i++) {
                int tempValue;
                if(player[i]) {
                  tempValue = se.getValue(PCard[i]);
                  if(tempValue == 11 ||
                     tempValue == 12 ||
                     tempValue == 13) {
                    tempValue = 10;
                  } else if(tempValue == 1) {
                    tempValue = 11;
                  }
                  PTotal += tempValue;
                }
              }  
              if(PTotal > 21) {
                PTotal = 0;
                for(int i = 0; i < player.length; i++) {
                  int tempValue;
                  if(player[i]) {
                    tempValue = se.getValue(PCard[i]);
                    if(tempValue == 11 ||
                       tempValue == 12 ||
                       tempValue == 13) {
                      tempValue = 10;
                    }
                    PTotal += tempValue;
                  }
                }
              }
              repaint();
            }
          }
        }
      } else if(play) {
        // The Hit button adds one card to the player's hand and rescores the whole hand from zero.
        if(x > 350 && x < 450) {
          if(y > 300 && y < 350) {
            PTotal = 0;
            currentCard++;
            PCur++;
            player[PCur] = true;
            try {
              PlayerCard[PCur] = ImageIO.read(new File(se.picLocation(currentCard)));
            } catch (IOException e) {
              e.printStackTrace();
            }
            PCard[PCur] = currentCard;
            for(int i = 0; i < player.length; i++) {
              int tempValue;
              if(player[i]) {
                tempValue = se.getValue(PCard[i]);
                if(tempValue == 11 ||
                   tempValue == 12 ||
                   tempValue == 13) {
                  tempValue = 10;
                } else if(tempValue == 1) {
                  tempValue = 11;
                }
                PTotal += tempValue;
              }
            }
            // Recounting with aces as 1 comes before the bust test, so a soft hand over 21 can
            // still be saved.
            if(PTotal > 21) {
              PTotal = 0;
              for(int i = 0; i < player.length; i++) {
                int tempValue;
                if(player[i]) {
                  tempValue = se.getValue(PCard[i]);
                  if(tempValue == 11 ||
                     tempValue == 12 ||
                     tempValue == 13) {
                    tempValue = 10;
                  }
                  PTotal += tempValue;
                }
              }
            }
            // A total still above 21 after the recount ends the round as busted.
            if(PTotal > 21) {
              stat = BUSTED;
              play = false;
              end = true;
            }
            // Filling the sixth slot without going over 21 ends the round as a win, so no further
            // hit can run past the end of the hand.
            if(player[5] && PTotal <= 21) {
              stat = WIN;
              play = false;
              end = true;
            }
            repaint();
          }
        } else if(x > 475 && x < 575) {
          // The Stand button plays out the dealer's hand, then scores both hands and ends the
          // round.
          if(y > 300 && y < 350) {
            boolean exit = false;
            // Each pass rescores the dealer's hand from scratch using the same two-pass ace rule
            // before deciding whether to draw.
            while(!exit) {
              DTotal = 0;
              for(int i = 0; i < dealer.length; i++) {
                int tempValue;
                if(dealer[i]) {
                  tempValue = se.getValue(DCard[i]);
                  if(tempValue == 11 ||
                     tempValue == 12 ||
                     tempValue == 13) {
                    tempValue = 10;
                  } else if(tempValue == 1) {
                    tempValue = 11;
                  }
                  DTotal += tempValue;
                }
              }
              if(DTotal > 21) {
                DTotal = 0;
                for(int i = 0; i < dealer.length; i++) {
                  int tempValue;
                  if(dealer[i]) {
                    tempValue = se.getValue(DCard[i]);
                    if(tempValue == 11 ||
                       tempValue == 12 ||
                       tempValue == 13) {
                      tempValue = 10;
                    }
                    DTotal += tempValue;
                  }
                }
              }
              // A dealer total over 21 sets the result to a win and leaves the loop at once.
              if(DTotal > 21) {
                stat = WIN;
                exit = true;
                break;
              } else if(DTotal <= 21) {
                // The dealer stands on 18 to 21 and draws one more card on anything below 18; for
                // example 10 and 7 make 17 and draw, while 10 and 8 make 18 and stand.
                if(DTotal >= 18 && DTotal <= 21) {
                  exit = true;
                } else if(DTotal < 18) {
                  // The dealer hand is full at six cards, so drawing stops once they are summed.
                  if(dealer[5]) {
                    break;
                  }
                  currentCard++;
                  DCur++;
                  dealer[DCur] = true;
                  try {
                    DealerCard[DCur] = ImageIO.read(new File(se.picLocation(currentCard)));
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  DCard[DCur] = currentCard;
                }
              }
            }
            // The player's total is recomputed here so the comparison uses the same ace rule as
            // the dealer's total.
            PTotal = 0;
            for(int i = 0; i < player.length; i++) {
              int tempValue;
              if(player[i]) {
                tempValue = se.getValue(PCard[i]);
                if(tempValue == 11 ||
                   tempValue == 12 ||
                   tempValue == 13) {
                  tempValue = 10;
                } else if(tempValue == 1) {
                  tempValue = 11;
                }
                PTotal += tempValue;
              }
            }  
            if(PTotal > 21) {
              PTotal = 0;
              for(int i = 0; i < player.length; i++) {
                int tempValue;
                if(player[i]) {
                  tempValue = se.getValue(PCard[i]);
                  if(tempValue == 11 ||
                     tempValue == 12 ||
                     tempValue == 13) {
                    tempValue = 10;
                  }
                  PTotal += tempValue;
                }
              }
            }
            // Only when the dealer has not busted are totals compared: equal totals draw, and
            // otherwise the higher total wins.
            if(stat.equals("")) {
              if(DTotal == PTotal) {
                stat = DRAW;
              } else if(PTotal < DTotal) {
                stat = LOSE;
              } else if(PTotal > DTotal) {
                stat = WIN;
              }
            }
            play = false;
            end = true;
            repaint();
          }
        }
      } else if(end) {
        // The Reset button settles the bet, clears both hands and returns to the bet phase.
        if(x > 450 && x < 550) {
          if(y > 300 && y < 350) {
            // A win pays back twice the stake because it was already taken at the deal; with 100
            // and a bet of 20, money goes 80 then 120, capped at 9999.
            if(stat.equals(WIN)) {
              money += betAmount * 2;
              betAmount = 0;
              if(money > 9999) {
                money = 9999;
              }
            } else if(stat.equals(LOSE)) {
              betAmount = 0;
            } else if(stat.equals(BUSTED)) {
              betAmount = 0;
            } else if(stat.equals(DRAW)) {
              money += betAmount;
              betAmount = 0;
            }
            // Clears every slot so the next deal starts from empty hands and deck index 0.
            for(int i = 0; i < 6; i++) {
              player[i] = false;
              dealer[i] = false;
              PlayerCard[i] = null;
              DealerCard[i] = null;
              PCard[i] = -1;
              DCard[i] = -1;
            }
            PTotal = 0;
            DTotal = 0;
            currentCard = 0;
            PCur = 0;
            DCur = 0;
            stat = "";
            end = false;
            
            bet = true;
            // With no money left the game screen is replaced by the game-over screen, after two
            // message dialogs.
            if(money == 0) {
              bet = false;
              game = false;
              GameOver = true;
              JOptionPane.showMessageDialog(null, "Looks like you ran out of money.",
                                            "BlackJack High",
                                            JOptionPane.WARNING_MESSAGE);
              JOptionPane.showMessageDialog(null, "This means...",
                                            "BlackJack High",
                                            JOptionPane.WARNING_MESSAGE);
            }
            repaint();
          }
        }
      }
    } else if(GameOver) {
      // Any click on the game-over screen returns to the start screen with the starting 100.
      GameOver = false;
      start = true;
      money = 100;
      repaint();
    }
  }

  /**
   * The other mouse callbacks do nothing; only a completed click, handled in mouseClicked, changes
   * the game.
   */
  public void mouseEntered(MouseEvent me) {
    
  }

  public void mousePressed(MouseEvent me) {
    
  }

  public void mouseReleased(MouseEvent me) {
    
  }

  public void mouseExited(MouseEvent me) {
    
  }
}
