package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Inicio extends Activity {

    Spinner espino;
    Spinner espino2;
    Spinner espino3;
    Spinner espino4;

    private static final int FILE_SELECT_CODE = 1;

    private ArrayList<File> fileList = new ArrayList<File>();
    private ArrayList<File> fileList2 = new ArrayList<File>();
    private ArrayList<String> sfileList = new ArrayList<String>();
    private ArrayList<String> sfileList2 = new ArrayList<String>();

    int qpdf = 4;

    Bitmap fondo = null;
    String archivo = "";
    String archivo2 = "";
    String directorio = "";

    String archivob = "";
    String archivo2b = "";
    String directoriob = "";

    List<String> Pila = new ArrayList<>();
    List<String> Pila2 = new ArrayList<>();

    List<String> Pila3 = new ArrayList<>();

    int anchorum = 1000;
    int numeroarchivos = 0;
    int pagancho = 595;
    int pagalto = 841;

    double margensuperior = 3.5;
    double margeninferior = 2.5;
    double margenizquierdo = 3.5;
    double margenderecho = 2.5;
    double porcien = 0;

    boolean ascendente = true;
    boolean notocar = true;
    boolean haypantilla = false;

    String chdir = "";
    String chpla = "Sin plantilla.";
    String chor = "Se ordenarán alfabética y ascendentemente";
    String chan = "1000 píxeles máximo de ancho";
    String chf = "";
    String chnp = "";

    List<String> items3 = new ArrayList<>();

    DecimalFormat for00 = new DecimalFormat("#,###,##0.00");

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    public ProgressDialog pDialog = null;
    public Timer timer;
    public MyTimerTask myTimerTask;

    int idioma = 1;
    String[][] lidioma = new String[4][90];
    public String TextoPubli = "http://www.acmesoft.example";

    boolean permisos = false;
    boolean unavez = false;
    boolean entero = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)     {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);

        try {
            permisos = checkAndRequestPermissions();
        } catch (Error er) {
            permisos = false;
        }

        // iniciacion runs only when checkAndRequestPermissions reports success; an Error thrown
        // there counts as no permission.
        if (permisos || unavez) {
            iniciacion();
        }
    } // Fin de onCreate

    void iniciacion() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pDialog = new ProgressDialog(Inicio.this);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(true);
        pDialog.setMax(100);

        espino = findViewById(R.id.spinner);
        espino2 = findViewById(R.id.spinner2);
        espino3 = findViewById(R.id.spinner3);

        // This default is set before recuperar so that a missing settings file leaves the storage
        // root in place.
        archivo = Environment.getExternalStorageDirectory().getPath();
        recuperar();

        if (TextUtils.isEmpty(archivo)) {
            archivo = Environment.getExternalStorageDirectory().getPath();
        }
        if (TextUtils.isEmpty(directorio)) {
            directorio = Environment.getExternalStorageDirectory().getPath();
        }

        // Text is read from lidioma only after recuperar has settled idioma.
        pDialog.setMessage(lidioma[idioma][1]);
        chpla = lidioma[idioma][2];
        chor = lidioma[idioma][3];
        chan = lidioma[idioma][4];

        archivo2 = Environment.getExternalStorageDirectory().getPath();
        archivob = archivo;
        archivo2b = archivob;

        llenaespino(archivo);
        llenaespino2(archivo2);

        espino.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position < sfileList.size()) {
                    String sesunidir = sfileList.get(position);

                    // Position 0 is ignored. Position 1 steps back: the last entry is popped and
                    // the new top is opened, which needs at least two entries in Pila; otherwise
                    // the item itself is used. Other positions are pushed before being opened.
                    if (position > 0) {
                        if (position == 1) {
                            if (Pila.size() > 1) {
                                String sherma = Pila.get(Pila.size() - 1);
                                Pila.remove(Pila.size() - 1);
                                sesunidir = Pila.get(Pila.size() - 1);

                                // Stepping back from a "CAP" entry onto a "DIR" entry opens
                                // archivo with the part returned by eliminapath removed.
                                if (sherma.contains("CAP")) {
                                    if (sesunidir.contains("DIR")) {
                                        sesunidir = "DIR: " + archivo.replace(eliminapath(archivo), "");
                                    }
                                }
                            } else {
                                sesunidir = sfileList.get(position);
                            }
                        } else {
                            Pila.add(sfileList.get(position));
                        }

                        if (sesunidir.contains("DIR:") || sesunidir.equals(".") || sesunidir.equals("..")) {
                            directorio = sesunidir.replace("DIR: ", "");
                            llenaespino(directorio);
                            chdir = lidioma[idioma][5] + directorio.replace(eliminapath(directorio), "");
                            muestra();
                        } else if (sesunidir.contains("FIL:")) {
                            // Files cannot be opened from this list, so the selection returns to
                            // position 0.
                            espino.setSelection(0);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        espino2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position < sfileList2.size()) {
                    // Every selection drops the current template and its bitmap. After a directory
                    // change, fondear therefore has nothing to render and only refills espino3.
                    archivob = "";
                    fondo = null;
                    String sesunidir = sfileList2.get(position);

                    if (position > 0) {
                        if (position == 1) {
                            if (Pila2.size() > 1) {
                                String sherma = Pila2.get(Pila2.size() - 1);
                                Pila2.remove(Pila2.size() - 1);
                                sesunidir = Pila2.get(Pila2.size() - 1);

                                if (sherma.contains("CAP")) {
                                    if (sesunidir.contains("DIR")) {
                                        sesunidir = "DIR: " + archivo.replace(eliminapath(archivo), "");
                                    }
                                }
                            } else {
                                sesunidir = sfileList2.get(position);
                            }
                        } else {
                            Pila2.add(sfileList2.get(position));
                        }

                        if (sesunidir.contains("DIR:") || sesunidir.equals(".") || sesunidir.equals("..")) {
                            directoriob = sesunidir.replace("DIR: ", "");
                            haypantilla = false;
                            chpla = lidioma[idioma][2];
                            muestra();
                            llenaespino2(directoriob);
                            fondear();
                        } else if (sesunidir.contains("FIL:")) {
                            archivob = sesunidir.replace("FIL: ", "");
                            haypantilla = true;

                            // After a file is chosen, the back stack restarts from the list's
                            // first two entries.
                            Pila2.clear();
                            Pila2.add(sfileList2.get(0));
                            Pila2.add(sfileList2.get(1));

                            chpla = lidioma[idioma][6] + eliminapath(archivob);
                            // directoriob becomes the file's folder, which is archivob with the
                            // part returned by eliminapath removed.
                            directoriob = archivob.replace(eliminapath(archivob), "");
                            muestra();
                            fondear();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        espino3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // With no layouts, the placeholder text lidioma[idioma][7] is stored, and informe
                // checks for it to refuse the report.
                chnp = items3.size() > 0 ? items3.get(position) : lidioma[idioma][7];
                muestra();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        String[] agunSpinn = new String[]{
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"
        };
        espino4 = findViewById(R.id.spinner4);
        ArrayAdapter<String> adaSpinn = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, agunSpinn);
        espino4.setAdapter(adaSpinn);
        // Position 2 is the entry "3". qpdf must equal the selected position plus one, as the
        // listener sets it.
        espino4.setSelection(2);
        qpdf = 3;
        espino4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Positions 0 to 9 map to qpdf 1 to 10. A new factor only re-renders when a
                // template file is chosen.
                qpdf = position + 1;
                if (!archivob.equals("")) {
                    fondear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        Button boton = findViewById(R.id.button);
        boton.setVisibility(View.INVISIBLE);
        llenaespino3();
        // Until this point guardar does nothing, so listeners fired during setup cannot overwrite
        // the saved settings with defaults.
        notocar = false;
    }

    public void guardar() {
        if (notocar) return;

        // The folder may already exist, and the result of mkdirs is not checked; a failed write is
        // ignored.
        String cartu = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acmesoft/";
        File directory = new File(cartu);
        directory.mkdirs();

        // The line order here must match the reads in recuperar: directory, sort flag, maximum
        // width, top, bottom, left and right margins, then language.
        String cha = directorio + "\n";
        // Sort order is stored as "OK" for ascending and "PUF" for descending.
        cha += ascendente ? "OK\n" : "PUF\n";
        cha += Integer.toString(anchorum) + "\n";
        cha += Double.toString(margensuperior) + "\n";
        cha += Double.toString(margeninferior) + "\n";
        cha += Double.toString(margenizquierdo) + "\n";
        cha += Double.toString(margenderecho) + "\n";
        cha += Integer.toString(idioma) + "\n";

        try {
            File Fa = new File(cartu, "Inicio_PhL.dat");
            OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(Fa));
            fout.write(cha);
            fout.close();
        } catch (Exception ex) {
        }
    }

    public void recuperar() {
        try {
            String carta = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acmesoft/Inicio_PhL.dat";
            FileReader Flec = new FileReader(carta);
            BufferedReader fin = new BufferedReader(Flec);

            // A short or missing file ends in the catch, because readLine returns null and the
            // next call throws. Fields read so far keep their values, and iniciacion then refills
            // a null or empty archivo and directorio.
            archivo = fin.readLine();
            directorio = archivo;

            // Anything other than "OK" is read as descending order.
            if (fin.readLine().equals("OK")) {
                ascendente = true;
                ((RadioButton) findViewById(R.id.radioButton2)).setChecked(true);
                ((RadioButton) findViewById(R.id.radioButton)).setChecked(false);
            } else {
                ascendente = false;
                ((RadioButton) findViewById(R.id.radioButton)).setChecked(true);
                ((RadioButton) findViewById(R.id.radioButton2)).setChecked(false);
            }

            String cualnum = fin.readLine();
            // The value is truncated toward zero, so "1000.9" gives 1000.
            anchorum = (int) cuantoes(cualnum);
            TextView te = findViewById(R.id.eancho);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margensuperior = cuantoes(cualnum);
            te = findViewById(R.id.msup);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margeninferior = cuantoes(cualnum);
            te = findViewById(R.id.minf);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margenizquierdo = cuantoes(cualnum);
            te = findViewById(R.id.mdch);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margenderecho = cuantoes(cualnum);
            te = findViewById(R.id.mizq);
            te.setText(cualnum);

            cualnum = fin.readLine();
            idioma = (int) cuantoes(cualnum);
            cambiaidioma();
            chan = Integer.toString(anchorum) + lidioma[idioma][8];

        } catch (Exception ex) {
            // Sin configuración guardada: idioma según el del sistema
            Locale locale = Locale.getDefault();
            // Without saved settings the language follows the system; a language not checked here
            // keeps idioma as it was.
            if (locale.getISO3Language().equals("esp")) {
                idioma = 1;
            }
            if (locale.getISO3Language().equals("eng")) {
                idioma = 2;
            }
            if (locale.getISO3Language().equals("fra")) {
                idioma = 3;
            }
            cambiaidioma();
        }
    }

    public double cuantoes(String notice) {
        double x = 0;
        try {
            // A comma decimal separator is accepted, so "3,5" gives 3.5. Unparsable text or NaN
            // gives 0. A null argument throws NullPointerException, which is not caught here.
            x = Double.parseDouble(notice.replaceAll(",", "."));
            if (Double.isNaN(x)) {
                x = 0;
            }
        } catch (java.lang.NumberFormatException nfe) {
        }
        return x;
    }

    public void bjpgs(View v) {
        // Each help button shows an HTML title and body from two consecutive lidioma entries; OK
        // only dismisses the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][9]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][10]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bpdfs(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][11]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][12]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bordens(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][13]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][14]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bpixels(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][15]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][16]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bhojas(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][17]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][18]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bcalidad(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][19]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][20]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bmargs(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][21]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][22]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    void fondear() {
        if (archivob.equals("")) {
            fondo = null;
            llenaespino3();
            return;
        }
        Toast.makeText(getApplicationContext(), lidioma[idioma][23], Toast.LENGTH_LONG).show();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        fondear2();
                    }
                });
            }
        };
        // fondear2 runs on the UI thread 100 ms later, so the current event returns and the toast
        // is shown before the render blocks the screen.
        timer.schedule(task, 100);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void fondear2() {
        if (archivob.equals("")) {
            return;
        }

        File file = new File(archivob);
        ParcelFileDescriptor fd;
        try {
            // If the file cannot be opened or parsed, the method returns with fondo unchanged and
            // espino3 not refilled.
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException ex) {
            return;
        }

        PdfRenderer pdfRenderer;
        try {
            pdfRenderer = new PdfRenderer(fd);
        } catch (IOException ex) {
            return;
        }

        // Only the first page is used, and its size in points replaces the default pagancho and
        // pagalto.
        PdfRenderer.Page currentPage = pdfRenderer.openPage(0);
        pagancho = currentPage.getWidth();
        pagalto = currentPage.getHeight();

        try {
            // The bitmap is the page size in points times qpdf, at 4 bytes per pixel; a 595 x 842
            // page at qpdf 3 gives 1785 x 2526 pixels, about 18 MB.
            fondo = Bitmap.createBitmap(currentPage.getWidth() * qpdf, currentPage.getHeight() * qpdf, Bitmap.Config.ARGB_8888);
            // With a null clip and a null transform, the whole first page is scaled to fill the
            // bitmap.
            currentPage.render(fondo, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            Toast.makeText(getApplicationContext(), lidioma[idioma][24] + qpdf, Toast.LENGTH_LONG).show();

            if (fondo != null) {
                hacercacho();
            }

        } catch (OutOfMemoryError ex) {
            Toast.makeText(getApplicationContext(), lidioma[idioma][25], Toast.LENGTH_LONG).show();
            // Lowering the quality spinner fires its listener, which sets qpdf one lower and calls
            // fondear again, so rendering steps down until the bitmap fits or position 0 (qpdf 1)
            // is reached.
            if (espino4.getSelectedItemPosition() > 0) {
                espino4.setSelection(espino4.getSelectedItemPosition() - 1);
            }
            return;
        }

        llenaespino3();
    }

    public void informe(View v) {
        // Settings are saved before the checks, so they persist even when no report is made.
        guardar();
        if (chnp.equals(lidioma[idioma][7])) {
            Toast.makeText(getApplicationContext(), lidioma[idioma][7], Toast.LENGTH_LONG).show();
            return;
        }
        if (numeroarchivos < 1) {
            Toast.makeText(getApplicationContext(), lidioma[idioma][26], Toast.LENGTH_LONG).show();
            return;
        }
        // chnp must equal one of these names exactly; any other value starts no task.
        if (chnp.equals("Horizontal 1x")) {
            new hh1x().execute();
        }
        if (chnp.equals("Horizontal 4x")) {
            new hh4x().execute();
        }
        if (chnp.equals("Horizontal 6x")) {
            new hh6x().execute();
        }
        if (chnp.equals("Horizontal 9x")) {
            new hh9x().execute();
        }
        if (chnp.equals("Vertical 2x")) {
            new vv2x().execute();
        }

        if (chnp.equals("Vertical 6x")) {
            new vv6x().execute();
        }

        if (chnp.equals("Vertical 8x")) {
            new vv8x().execute();
        }
    }

}
