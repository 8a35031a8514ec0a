/*
 * Runs AudioClipExample as a separate JVM and checks its console output and exit status, and also
 * checks that its two WAV resources decode with Java Sound. The run helper starts the process and
 * stores the merged output in a field, which each process test reads after the call. One test
 * feeds a newline per prompt and checks that the prompts appear in order. Another gives the
 * program a directory as stdin and expects the read error.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.Test;

/** Starts AudioClipExample as a user does and checks what it prints and how it ends. */

public class AudioClipExampleTest {

  /**
   * Listed in the order the program prints them, which the walk-through test relies on.
   */
  private static final String[] PROMPTS = {
    "hear a sound playing once", "hear the same sound playing looped",
    "hear another sound playing looped", "hear the two sounds playing together", "end the program"};

  private String output;

  // starts the program through the shell, with its stdin redirected as given (or fed with input), and
  // returns its exit status

  private int run(String redirect, String input) throws Exception {
    // "$0" receives the java path given after the command string. exec replaces the shell, so the
    // exit status is the JVM's own. For example, a redirect of "< /" points stdin at a directory.
    ProcessBuilder pb = new ProcessBuilder("sh", "-c",
        "exec \"$0\" -cp target/classes AudioClipExample " + redirect,
        System.getProperty("java.home") + "/bin/java");
    // Merging stderr lets the tests find error text and stack traces in output.
    pb.redirectErrorStream(true);
    Process proc = pb.start();
    try (OutputStream in = proc.getOutputStream()) {
      in.write(input.getBytes(StandardCharsets.UTF_8));
      }
    // Reads to end of stream before waitFor, so a full pipe cannot stall the child.
    output = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return proc.waitFor();
    }

  @Test
  public void walksThroughEveryStepAndEnds() throws Exception {
    int status = run("", "\n\n\n\n\n");
    assertEquals(output, 0, status);
    assertTrue(output, output.startsWith("=== Example of using the AudioClip class from Applet ==="));
    int at = 0;
    for (String prompt : PROMPTS) {
      // Searching from the previous match makes any out-of-order prompt return -1.
      at = output.indexOf("Press the <enter> key to " + prompt + " ... ", at);
      assertTrue(prompt, at >= 0);
      }
    // Requires the closing line to come after the last prompt.
    assertTrue(output, output.indexOf("... that's all folks ...", at) > at);
    }

  @Test
  public void failedKeyboardReadEndsWithError() throws Exception {
    int status = run("< /", "");
    assertEquals(output, 255, status);
    assertTrue(output, output.contains("Error with keyboard inout"));
    assertTrue(output, output.contains("java.io.IOException: Is a directory"));
    // The second prompt's absence shows the program ended at the first read.
    assertFalse(output, output.contains(PROMPTS[1]));
    }

  @Test
  public void soundsOpenWithJavaSound() throws Exception {
    for (String name : new String[] {"Sounds/bird.wav", "Sounds/rain.wav"}) {
      try (AudioInputStream sound = AudioSystem.getAudioInputStream(AudioClipExample.class.getResource(name))) {
        // A positive frame length means the header parsed and the clip holds audio.
        assertTrue(name, sound.getFrameLength() > 0);
        }
      }
    }
  }
