/*
 * Paints a button as an image stretched to its size with its text in white on top, and shows a
 * second image while the mouse is over it. The mouse listener flips the hover flag and repaints,
 * and paintComponent reads that flag. When disabled, the button uses the default JButton painting.
 */
package swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

public class ImageButton extends JButton {

	private static final long serialVersionUID = 1L;
	private Image image;
    private Image imageHover;
    private boolean hover;
    public static int Pippo;

    ImageButton(Image image, Image imageHover) 
    {
        this.image = image;
        this.imageHover = imageHover;
        this.hover = false;
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                hover = true;
                repaint();
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                hover = false;
                repaint();
            }
        });
    }

    protected void paintComponent(Graphics g)
    {   
    	if (isEnabled())
    	{
            // Draws on a copy of the Graphics so the font and hint changes don't reach the
            // caller's context; the copy is disposed afterwards.
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setFont(new Font("Arial",Font.BOLD,14));
            g2.setColor(Color.WHITE);
            
            if (hover) 
            {
            	g2.drawImage(imageHover, 0, 0, this.getWidth(), this.getHeight(), this);
            } 
            else 
            {
            	g2.drawImage(image, 0, 0, this.getWidth(), this.getHeight(), this);
            }
            
            // Text starts at x = 20 with its baseline 5 pixels below the middle: a height of 40
            // gives y = 25.
            g2.drawString(getText(), 20, (this.getHeight() / 2)+5);
            g2.dispose();
        } 
    	else 
    	{
    		super.paintComponent(g);
    	}
    }

    public void setImage(Image image) {

        this.image = image;
        // Both images become the same, so hovering no longer changes the look.
        this.imageHover = image;
        repaint();
    }
}
