/*
 * Draws a modal dialog with two buttons or one over a centred background sprite, and turns
 * controller, system back key and touch input into two public flags for the caller to read.
 * selectedIndex holds the highlighted button: -1 on touch screens means none, otherwise 0 is the
 * left cancel button and 1 the right confirm button. Drawing and touch hit-testing both work out
 * button rectangles from center and buttonY, so their offsets must stay in step. After acting on a
 * flag, the caller clears it with resetFlags.
 */
package com.zaldevex.soccar.core.ux;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.zaldevex.soccar.core.SocCar;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.Audio;
import com.zaldevex.soccar.core.assets.Font;
import com.zaldevex.soccar.core.assets.MenuSprites;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.controllers.controls.TouchPadControls;

public class ConfirmDialogOverlay
{
	public boolean showDialog = false;
	
	/**
	 * These two flags are only ever set to true by the check methods, and they stay true until
	 * resetFlags clears them.
	 */
	public boolean cancelOptionPressed = false;
	public boolean confirmOptionPressed = false;
	/**
	 * After construction, only handleIndexMove and resetFlags change this, and a move always wraps
	 * it back into 0..1.
	 */
	private int selectedIndex = -1;
	
	private BitmapFont largerFont = Font.loadFont(Font.FontsName.SWIS_721_75_BOLD);
	
	protected Sprite background = Art.getSprite(Art.GAME_DESCRIPTION_WINDOW);
	
	private Vector2 center;
	
	private String mainText;
	private String button1Text;
	private String button2Text;
	
	private String titleText;
	private Color titleColour;
	
	private float buttonY;
	
	private boolean warningMessage;
	
	private boolean singleButtonDialog;
	
	public ConfirmDialogOverlay(String mainText, String button1Text,
			String button2Text, boolean singleButtonDialog, String titleText, Color titleColour, Vector2 center)
	{
		background.setPosition(center.x - background.getWidth()/2, center.y - background.getHeight()/2);
		
		this.center = center;
	
		this.mainText = mainText;
		this.button1Text = button1Text;
		this.button2Text = button2Text;
		
		this.singleButtonDialog = singleButtonDialog;
		
		this.titleText = titleText;
		this.titleColour = titleColour;
		
		// This is the bottom edge of every button, and touch checks test the same band: with
		// center.y 540, buttonY is 340.
		buttonY = center.y-200;
		
		// Without a touch screen, the confirm button starts highlighted so the first confirm press
		// has a selection to act on.
		if (!SocCar.touchScreen)
		{
			selectedIndex = 1;
		}
	}
	
	public void displayConfirmOverlay(SpriteBatch spriteBatch, float deltaTime)
	{
		background.draw(spriteBatch);

		// With a title, the title sits 300 above centre and the main text drops to +120; without
		// one, the main text sits at +150. Each string is centred by subtracting half its
		// GlyphLayout width from center.x.
		if (titleText != null)
		{
			largerFont.setColor(titleColour);
			largerFont.draw(spriteBatch, titleText, center.x - new GlyphLayout(largerFont, titleText).width / 2, center.y
					+ 300);
			largerFont.setColor(Color.BLACK);
			largerFont.draw(spriteBatch, mainText, center.x - new GlyphLayout(largerFont, mainText).width / 2, center.y
					+ 120);
		}
		else
		{
			largerFont.setColor(Color.BLACK);
			largerFont.draw(spriteBatch, mainText, center.x - new GlyphLayout(largerFont, mainText).width / 2, center.y
					+ 150);
		}

		if (!singleButtonDialog)
		{
			// button 1 box and text
			if (selectedIndex == 0)
			{
				// The highlighted button uses the selected sprite and white text, and the others
				// use grey text.
				largerFont.setColor(Color.WHITE);
				MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.setPosition(center.x-230-MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.getWidth()/2, buttonY);
				MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			}
			else
			{
				largerFont.setColor(Color.GRAY);
				MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE.setPosition(center.x-230-MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.getWidth()/2, buttonY);
				MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			}
			// The label baseline at buttonY + 83 places the text inside the button sprite.
			largerFont.draw(spriteBatch, button1Text,
					center.x - 235 - new GlyphLayout(largerFont, button1Text).width / 2, buttonY + 83);

			// button 2 box and text
			if (selectedIndex == 1)
			{
				largerFont.setColor(Color.WHITE);
				MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.setPosition(center.x+240-MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.getWidth()/2, buttonY);
				MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			}
			else
			{
				largerFont.setColor(Color.GRAY);
				MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE.setPosition(center.x+240-MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.getWidth()/2, buttonY);
				MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			}
			largerFont.draw(spriteBatch, button2Text,
					center.x + 240 - new GlyphLayout(largerFont, button2Text).width / 2, buttonY + 83);
		}
		else
		{
			//single button continue box and text
			if (selectedIndex != -1)
			{
				// Any index other than -1 highlights the only button, so on touch screens it stays
				// grey.
				largerFont.setColor(Color.WHITE);
				MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(center.x-MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()/2, buttonY);
				MenuSprites.SELECTED_LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			}
			else
			{
				largerFont.setColor(Color.GRAY);
				MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.setPosition(center.x-MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()/2, buttonY);
				MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.draw(spriteBatch);
			}
			// A single-button dialog shows button1Text, and button2Text is not drawn.
			largerFont.draw(spriteBatch, button1Text,
					center.x - new GlyphLayout(largerFont, button1Text).width / 2, buttonY + 83);
		}
	}
	
	public void resetFlags()
	{
		// Clears both flags for the next round of input. The highlight goes back to confirm only
		// if one was already in use, so a touch screen keeps -1.
		cancelOptionPressed = false;
		confirmOptionPressed = false;
		
		if (selectedIndex != -1)
			selectedIndex = 1;
	}
	
	/**
	 * Touchpad controls are ignored here and go through checkForTouchInputs instead. This returns
	 * true when start, confirm, back or, in a two-button dialog, a horizontal move was seen, even
	 * if confirm found no selection. Start or confirm wins over back, and back wins over movement.
	 */
	public boolean checkForControllerInputs(IControls controls)
	{	
		// Starts true and is cleared only in the branches where no input was seen.
		boolean valueFired = true;
		
			if (controls instanceof TouchPadControls == false)
			{
				int menuXDirection = controls.getMenuXDireciton();
							
				// if start or confirm is pressed
				if (controls.getStartStatus() || controls.getConfirmStatus())
				{
					//if selection was yes
					if (selectedIndex == 1)
					{
						confirmOptionPressed = true;
					}
					//selection was no
					else if (selectedIndex == 0)
					{
						cancelOptionPressed = true;
					}
				}
				else if (controls.getBackStatus())
				{
					// Back cancels whatever is highlighted.
					cancelOptionPressed = true;
				}
				// if the left or right direction pad was pressed; a single button has nowhere to move
				else if (menuXDirection != 0 && !singleButtonDialog)
				{
					// move the cursor in the given direction and determine if we
					// need to wrap
					handleIndexMove(menuXDirection);
				}
				else
					valueFired = false;
			}
			else
			{
				valueFired = false;
			}
		
		return valueFired;
	}
	
	public void handleIndexMove(int direction)
	{
		// The sound plays before the index changes, on every call.
		Audio.MENU_SOUND.play(0.8f);
		
		// Wrapping across two buttons: index 1 with direction +1 gives 2, which becomes 0; index 0
		// with -1 gives -1, which becomes 1.
		selectedIndex += direction;

		// wrap around indexes if needed
		if (selectedIndex < 0)
		{
			selectedIndex = 1;
		}
		else if (selectedIndex > 1)
		{
			selectedIndex = 0;
		}

	}
	
	public boolean checkForSystemBackButton()
	{
		boolean valueFired = true;
		
		// isKeyPressed reports the key while it is held, so this fires on every poll during a
		// hold, not once per press.
		if (Gdx.input.isKeyPressed(Keys.BACK))
		{
			cancelOptionPressed = true;
		}
		else
			valueFired = false;
		
		return valueFired;
	}
	
	/**
	 * 
	 * @param touchX
	 * @param touchY
	 * @return true if the touch input state has fired
	 */
	public boolean checkForTouchInputs(float touchX, float touchY)
	{
		boolean valueFired = true;
		
		// The vertical band is tested first, using the small button height for both layouts. Then
		// the x ranges pick a button, and a touch that falls in no range returns false.
		if (touchY>=buttonY && touchY<=buttonY+MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE.getHeight())
		{
			if (!singleButtonDialog)
			{
				// With center.x 960 and a 300-wide sprite, the left button spans 580 to 880 and
				// cancels, while the right one spans 1050 to 1350 and confirms. A touch at x 900
				// hits neither.
				float buttonX = center.x-230-MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.getWidth()/2;
				if (touchX>=buttonX && touchX<=buttonX+MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE.getWidth())
				{
					cancelOptionPressed = true;
				}
				else
				{
					buttonX = center.x+240-MenuSprites.SELECTED_SMALL_RECTANGLE_BUTTON_SRPITE.getWidth()/2;
					if (touchX>=buttonX && touchX<=buttonX+MenuSprites.SMALL_RECTANGLE_BUTTON_SRPITE.getWidth())
					{
						confirmOptionPressed = true;
					}
					else
						valueFired = false;
				}
			}
			else
			{
				// The only button confirms and never cancels.
				float buttonX = center.x-MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth()/2;
				if (touchX>=buttonX && touchX<=buttonX+MenuSprites.LARGE_RECTANGLE_BUTTON_SRPITE.getWidth())
				{
					confirmOptionPressed = true;
				}
				else
					valueFired = false;
			
			}
		}
		else
			valueFired = false;
		
		return valueFired;
	}
	
}
