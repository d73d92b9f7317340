package in.dortavel.diagno.core.utils.recorder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The speaker and microphone tests judge a played tone by the frequency this finds in the recording. */
public class FrequencyAnalyzerTest {

    private static byte[] tone(double hz, int samples) {
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short s = (short) (12000 * Math.sin(2 * Math.PI * hz * i / 44100));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    @Test
    public void findsTheToneInOneSecondOfPcm() {
        FrequencyAnalyzer analyzer = new FrequencyAnalyzer();
        analyzer.setBytes(tone(1000, 44100));
        assertEquals(1000, analyzer.getFrequency(), 1);
        // new bytes are analysed afresh, with a smaller transform for a short recording
        analyzer.setBytes(tone(3150, 3000));
        assertEquals(3150, analyzer.getFrequency(), 15);
    }
}
