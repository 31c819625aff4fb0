/*
 * Tests the blackjack panel end to end. Each test opens the window through main, clicks at fixed
 * panel coordinates, and then checks the game's flags, totals and money, or samples pixels from a
 * fresh paint. A background thread started by answer replies to the dialogs a click raises, so it
 * must be started before that click. Tests that need a known hand put a FixedDeck in place before
 * dealing. The test data shows that cards are dealt from index 0 in the order player, dealer,
 * player, dealer, and that hits take the following indexes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BrabeNex.Card;
import BrabeNex.ShuffleEngine;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Drives the game window as a player does: clicks at the painted buttons and answers its dialogs. */
public class BlackJackHighTest {
  /**
   * Bounds each test, so a click stuck behind a dialog that never gets an answer fails the test
   * instead of hanging the run.
   */
  @Rule public Timeout timeout = Timeout.seconds(60);

  JFrame frame;
  /**
   * Stays null until open runs; deal uses that to decide whether the table still has to be opened.
   */
  BlackJackHigh game;

  /** A deck whose values the test fixes, all spades; dealing takes it as it is. */
  static class FixedDeck extends ShuffleEngine {
    int[] values;
    FixedDeck(int... values) { this.values = values; }
    /**
     * Shuffling does nothing, so each index keeps the value the test put there.
     */
    public void shuffle(int num) { }
    public int getValue(int select) { return values[select]; }
    /**
     * Builds the path from a real Card, so the game can load a picture for any fixed value.
     */
    public String picLocation(int select) { return new Card(values[select], "Spades").pic(); }
  }

  /** Opens the window as BlackJackHigh.main does. */
  void open() throws Exception {
    BlackJackHigh.main(new String[0]);
    // The empty task returns only after the event work queued so far has run, such as showing the
    // frame, so the search below can find it.
    SwingUtilities.invokeAndWait(() -> { });
    for(Frame f : Frame.getFrames()) {
      // If no showing frame has this title, frame stays null and the cast below throws.
      if(f.isShowing() && f.getTitle().equals("BlackJack High Online")) {
        frame = (JFrame) f;
      }
    }
    game = (BlackJackHigh) frame.getContentPane();
  }

  @After
  public void close() {
    if(frame != null) {
      frame.dispose();
    }
  }

  void click(int x, int y) {
    // Calls the handler directly instead of posting the event, so its effects are visible as soon
    // as this returns.
    game.mouseClicked(new MouseEvent(game, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
  }

  /** Whether the panel, painted now, shows the image's colour at x,y. */
  boolean shows(BufferedImage image, int x, int y) {
    // The size matches the 600 by 400 panel checked in startOpensTheStartScreen, and painting onto
    // this image avoids reading the screen.
    BufferedImage shot = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
    game.paint(shot.getGraphics());
    // Only the image's top-left pixel is compared, so the check passes when the image is drawn
    // with that corner at x,y.
    return shot.getRGB(x, y) == image.getRGB(0, 0);
  }

  /**
   * Answers the next dialogs the game shows, one reply each: text to type and OK, or null for its
   * last button (Cancel, or OK on a message). The list fills with their messages.
   */
  static List<Object> answer(String... replies) {
    // Synchronized because the helper thread adds to the list while the test thread reads it.
    List<Object> messages = Collections.synchronizedList(new ArrayList<>());
    Thread t = new Thread(() -> {
      for(String reply : replies) {
        JDialog dialog = null;
        // Polls every 10 ms (10,000,000 ns) until some dialog is showing; if several are showing,
        // the last one listed is taken.
        while(dialog == null) {
          for(Window w : Window.getWindows()) {
            if(w instanceof JDialog && w.isShowing()) {
              dialog = (JDialog) w;
            }
          }
          LockSupport.parkNanos(10000000);
        }
        JOptionPane pane = find(dialog, JOptionPane.class).get(0);
        List<AbstractButton> buttons = find(pane, AbstractButton.class);
        messages.add(pane.getMessage());
        // The text is set and the button pressed on the event thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
          if(reply != null) {
            find(pane, JTextComponent.class).get(0).setText(reply);
          }
          // Index 0 is taken as OK and the last index as Cancel, or OK on a plain message.
          buttons.get(reply == null ? buttons.size() - 1 : 0).doClick();
        });
        // Waits until this dialog closes, so the next reply goes to the next dialog and not back
        // to this one.
        while(dialog.isShowing()) {
          LockSupport.parkNanos(10000000);
        }
      }
    });
    // Daemon, so a helper still waiting for replies that are never used does not keep the JVM
    // alive.
    t.setDaemon(true);
    t.start();
    return messages;
  }

  /**
   * Walks the tree depth first in component order, so index 0 is the first match found in that
   * order.
   */
  static <T> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<>();
    for(Component child : c.getComponents()) {
      if(type.isInstance(child)) {
        found.add(type.cast(child));
      }
      if(child instanceof Container) {
        found.addAll(find((Container) child, type));
      }
    }
    return found;
  }

  /** Deals with this bet, opening the table first; a null deck keeps the game's own shuffle. */
  void deal(String bet, FixedDeck deck) throws Exception {
    if(game == null) {
      open();
      // Start button on the start screen.
      click(150, 325);
    }
    if(deck != null) {
      game.se = deck;
    }
    // Started before the deal click, which raises the bet prompt.
    answer(bet);
    click(500, 325);
  }

  /*
   * Screens and the round as a player plays it.
   */

  @Test
  public void startOpensTheStartScreen() throws Exception {
    open();
    assertEquals(600, game.getWidth());
    assertEquals(400, game.getHeight());
    assertTrue(game.start);
    assertTrue(shows(game.startButton, 150, 325));
    assertTrue(shows(game.instructButton, 450, 325));
    assertTrue(shows(game.spade, 20, 20));
  }

  @Test
  public void instructionsAndBackToMainMenu() throws Exception {
    open();
    click(450, 325);
    assertTrue(game.howtoplay);
    assertTrue(shows(game.mainmenu, 50, 25));
    assertTrue(shows(game.instructions, 300, 200));
    click(50, 25);
    assertTrue(game.start);
    assertFalse(game.howtoplay);
  }

  @Test
  public void startShowsTheTableOnDeal() throws Exception {
    open();
    click(150, 325);
    assertTrue(game.game && game.bet);
    assertEquals(100, game.money);
    assertEquals(0, game.betAmount);
    assertTrue(shows(game.dealButton, 500, 325));
    assertTrue(shows(game.back, 530, 150));
  }

  @Test
  public void dealTakesTheBetAndDealsTwoEach() throws Exception {
    deal("10", null);
    assertEquals(90, game.money);
    assertEquals(10, game.betAmount);
    assertTrue(game.play && !game.bet);
    assertTrue(game.player[1] && game.dealer[1] && !game.player[2]);
    // Two aces count 1 each, as facesCountTenAndAcesDropTogether shows, so the lowest two-card
    // total is 2.
    assertTrue(game.PTotal >= 4 && game.DTotal >= 2);
    assertTrue(shows(game.hitButton, 400, 325));
    assertTrue(shows(game.back, 30, 70));
  }

  @Test
  public void hitDrawsTheNextCard() throws Exception {
    deal("10", null);
    click(400, 325);
    assertTrue(game.player[2]);
    // Four cards were dealt from indexes 0 to 3, so the first hit takes index 4.
    assertEquals(4, game.PCard[2]);
    assertEquals(game.PTotal > 21, game.end);
  }

  @Test
  public void standEndsTheRoundWithAResult() throws Exception {
    deal("10", null);
    click(525, 325);
    assertTrue(game.end);
    assertTrue(Arrays.asList("Win", "Lose", "Draw").contains(game.stat));
    // The dealer stops at 18 or more or at six cards; otherwise only a dealer bust, which is a
    // Win, can end the round.
    assertTrue(game.DTotal >= 18 || game.dealer[5] || game.stat.equals("Win"));
    assertTrue(shows(game.resetButton, 500, 325));
    assertTrue(shows(game.win, 300, 150));
    assertTrue(shows(game.DealerCard[0], 30, 70));
  }

  @Test
  public void resetSettlesAndDealsAgain() throws Exception {
    deal("10", null);
    click(525, 325);
    // After the bet, money is 90; a win returns twice the 10 bet, a draw returns the bet and a
    // loss returns nothing.
    int paid = game.stat.equals("Win") ? 20 : game.stat.equals("Draw") ? 10 : 0;
    click(500, 325);
    assertEquals(90 + paid, game.money);
    assertEquals(0, game.betAmount);
    assertTrue(game.bet && !game.end && !game.player[0] && !game.dealer[0]);
    assertEquals("", game.stat);
  }

  /*
   * Bets, hand totals, the dealer's draws and payouts.
   */

  @Test
  public void badBetsAreRefusedAndTakeNothing() throws Exception {
    open();
    click(150, 325);
    // Each deal click uses two replies, one for the bet prompt and one to dismiss the complaint.
    // An empty bet and Cancel both count as no bet, while "1a", "12345" and "101" are refused.
    List<Object> messages = answer("", null, null, null, "1a", null, "12345", null, "101", null);
    for(int i = 0; i < 5; i++) {
      click(500, 325);
    }
    // Drops the bet prompts, so only the complaints are compared.
    messages.removeAll(Arrays.asList("How much are you betting?"));
    assertEquals(Arrays.asList("You haven't made a bet.", "You haven't made a bet.",
                               "Not a valid bet.", "Not a valid bet.", "Not a valid bet."), messages);
    assertEquals(100, game.money);
    assertTrue(game.bet && !game.play);
  }

  @Test
  public void facesCountTenAndAcesDropTogether() throws Exception {
    // The player's king and ace give 10 + 11 = 21, and the dealer's two aces count 1 + 1 = 2.
    deal("10", new FixedDeck(13, 1, 1, 1));
    assertEquals(21, game.PTotal);
    assertEquals(2, game.DTotal);
  }

  @Test
  public void hitOverTwentyOneBustsAndPaysNothing() throws Exception {
    // Ace and 5 give the player 16. A hit of 9 makes the ace count 1, so 1 + 5 + 9 = 15; the next
    // hit of 10 gives 25.
    deal("10", new FixedDeck(1, 10, 5, 10, 9, 10));
    click(400, 325);
    assertEquals(15, game.PTotal);
    assertTrue(game.play);
    click(400, 325);
    assertEquals("Busted", game.stat);
    click(500, 325);
    assertEquals(90, game.money);
  }

  @Test
  public void sixCardsAtTwentyOneOrUnderWin() throws Exception {
    // The player's 2 and 2 plus four hits of 2 make six cards totalling 12.
    deal("10", new FixedDeck(2, 10, 2, 10, 2, 2, 2, 2));
    for(int i = 0; i < 4; i++) {
      click(400, 325);
    }
    assertEquals("Win", game.stat);
    assertTrue(game.end);
  }

  @Test
  public void dealerStandsOnEighteenAndDrawsOnSeventeen() throws Exception {
    // The player has 19 against the dealer's 18, which stands. In the second round 17 against 17
    // makes the dealer draw 2, reaching 19.
    deal("10", new FixedDeck(10, 10, 9, 8, 2));
    click(525, 325);
    assertFalse(game.dealer[2]);
    assertEquals("Win", game.stat);
    click(500, 325);
    assertEquals(110, game.money);

    deal("10", new FixedDeck(10, 10, 7, 7, 2));
    click(525, 325);
    assertTrue(game.dealer[2]);
    assertEquals(19, game.DTotal);
    assertEquals("Lose", game.stat);
    click(500, 325);
    assertEquals(100, game.money);
  }

  @Test
  public void dealerBustOnTheSixthCardIsAWin() throws Exception {
    // Dealer 2 + 2 + 3 + 3 + 4 = 14 on five cards, so a sixth card of 10 gives 24.
    deal("10", new FixedDeck(10, 2, 3, 2, 3, 3, 4, 10));
    click(525, 325);
    assertTrue(game.dealer[5]);
    assertEquals(24, game.DTotal);
    assertEquals("Win", game.stat);
  }

  @Test
  public void drawPaysTheBetAndWinsStopAt9999() throws Exception {
    deal("10", new FixedDeck(10, 10, 9, 9));
    click(525, 325);
    assertEquals("Draw", game.stat);
    click(500, 325);
    assertEquals(100, game.money);

    game.money = 9999;
    // 9999 minus the 9000 bet leaves 999; the 18000 win would exceed the cap, so money stays at
    // 9999.
    deal("9000", new FixedDeck(10, 10, 10, 9));
    click(525, 325);
    click(500, 325);
    assertEquals(9999, game.money);
  }

  @Test
  public void losingEverythingEndsTheGameUntilAClick() throws Exception {
    // The player's 17 loses to the dealer's 19, leaving money at 0.
    deal("100", new FixedDeck(10, 10, 7, 9));
    click(525, 325);
    assertEquals("Lose", game.stat);
    List<Object> messages = answer(null, null);
    click(500, 325);
    assertEquals(Arrays.asList("Looks like you ran out of money.", "This means..."), messages);
    assertTrue(game.GameOver && !game.game);
    assertTrue(shows(game.gameover, 300, 200));
    // Any click on the game-over screen restores 100 and shows the start screen.
    click(10, 10);
    assertEquals(100, game.money);
    assertTrue(game.start);
  }
}
