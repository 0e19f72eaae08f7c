package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.widget.ImageView;
import java.util.Calendar;
import java.util.TimerTask;

/**
 * Activity whose timer task swaps the image in R.id.imageButton at random and keeps TextoPubli in
 * step with the image shown.
 */
public class Inicio extends Activity {
    /**
     * Link for the image last shown. Only the UI-thread Runnable below writes it, so read it on
     * the UI thread to see a matching pair.
     */
    public String TextoPubli;
    /**
     * Runs on the timer's thread, not the UI thread, so view changes are posted with
     * runOnUiThread.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            Calendar.getInstance();

            double x;
            // Math.random() is in [0, 1), so after truncation numeroi is 0..29. For example, 0.999
            // * 30 = 29.97 becomes 29, and 0.02 * 30 = 0.6 becomes 0. 23 of the 30 values get a
            // numbered image.
            x = Math.random()*30;
            // The anonymous Runnable captures this local, so it must stay effectively final.
            // Assigning it again would stop the code compiling.
            int numeroi = (int)x;

            // Run on UI thread. Only the UI thread can
            // manipulate UIComponents.
            runOnUiThread(new Runnable()
            {
                // Looked up when the Runnable is built, on the timer thread, once per tick. If the
                // current layout has no such view this is null, and setImageResource throws on the
                // UI thread.
                final ImageView ipubli = (ImageView) findViewById(
                        R.id.imageButton);

                // Values 0 and 24..29 fall to the default logo and link
                @Override
                public void run()
                {
                    // Reset on every run so a value with no case, which only changes the image,
                    // still pairs the logo with this link and not the previous image's link.
                    TextoPubli = "http://www.developer.example";
                    // Cases up to 29 can be added without changing the multiplier above. Going
                    // past 29 needs a larger multiplier.
                    switch (numeroi) {
                        case 1 :
                            ipubli.setImageResource(R.drawable.i01);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 2 :
                            ipubli.setImageResource(R.drawable.i02);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 3 :
                            ipubli.setImageResource(R.drawable.i03);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 4 :
                            ipubli.setImageResource(R.drawable.i04);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 5 :
                            ipubli.setImageResource(R.drawable.i05);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 6 :
                            ipubli.setImageResource(R.drawable.i06);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 7 :
                            ipubli.setImageResource(R.drawable.i07);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 8 :
                            ipubli.setImageResource(R.drawable.i08);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 9 :
                            ipubli.setImageResource(R.drawable.i09);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 10 :
                            ipubli.setImageResource(R.drawable.i10);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 11 :
                            ipubli.setImageResource(R.drawable.i11);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 12 :
                            ipubli.setImageResource(R.drawable.i12);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 13 :
                            ipubli.setImageResource(R.drawable.i13);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 14 :
                            ipubli.setImageResource(R.drawable.i14);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 15 :
                            ipubli.setImageResource(R.drawable.i15);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 16 :
                            ipubli.setImageResource(R.drawable.i16);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 17 :
                            ipubli.setImageResource(R.drawable.i17);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 18 :
                            ipubli.setImageResource(R.drawable.i18);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 19 :
                            ipubli.setImageResource(R.drawable.i19);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 20 :
                            ipubli.setImageResource(R.drawable.i20);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 21 :
                            ipubli.setImageResource(R.drawable.i21);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 22 :
                            ipubli.setImageResource(R.drawable.i22);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 23 :
                            ipubli.setImageResource(R.drawable.i23);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        // Leaves TextoPubli as set before the switch.
                        default:
                            ipubli.setImageResource(R.drawable.logo);
                    }
                }
            });
        }

    };
}
