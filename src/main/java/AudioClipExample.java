import java.applet.Applet;
import java.applet.AudioClip;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//*****************************************************************************************
//  AUDIOCLIPEXAMPLE CLASS
//*****************************************************************************************

/** Sample code to illustrate how to use the java.applet.AudioClip class.
  * The output appears on the console window.
  * @see java.applet.AudioClip.
  */
  
public class AudioClipExample {

  //***************************************************************************************
  //  METHODS
  //***************************************************************************************
  
  /** Main method.
    * @param args command line arguments.
    */
  
  public static void main(String[] args) {
    prologue();
 
    // create an AudioClip object from a resource file
 
    AudioClip clip1 = Applet.newAudioClip(AudioClipExample.class.getResource("Sounds/bird.wav"));

    prompt("hear a sound playing once");
    clip1.play();

    prompt("hear the same sound playing looped");
    clip1.loop();

    prompt("hear another sound playing looped");
    // Stops the bird loop first so only the rain sound is heard at this step.
    clip1.stop();
    AudioClip clip2 = Applet.newAudioClip(AudioClipExample.class.getResource("Sounds/rain.wav"));
    clip2.loop();

    prompt("hear the two sounds playing together");
    // Restarting the bird loop while the rain loop keeps going makes both sounds play at once.
    clip1.loop();

    prompt("end the program");
    // Both loops are stopped before the final message, since each one otherwise repeats without
    // end.
    clip1.stop();
    clip2.stop();

    System.out.println("... that's all folks ...");
    }
  
  //-------------------------------------------------------------------------------------
  
  // displays some informative blurb about the program
  
  private static void prologue() {
    System.out.println("=== Example of using the AudioClip class from Applet ===");
    System.out.println("=== (c) Sam Example; June 2014.");
    System.out.println(  );
    }
    
  //-------------------------------------------------------------------------------------
  
  // prompts for the enter key to continue
  
  private static void prompt(String str) {
    try {
      BufferedReader kbd = new BufferedReader(new InputStreamReader(System.in));
      System.out.println();
      System.out.print("Press the <enter> key to " + str + " ... ");
      // The typed line is discarded; the call only blocks until enter is pressed.
      kbd.readLine();
      }
    
    catch (IOException exp) {
      System.out.println("Error with keyboard inout");
      System.out.println(exp);
      // A failed keyboard read ends the program with a non-zero status.
      System.exit(-1);
      }
    
    } // prompt
      
   } // class AudioClipExample
