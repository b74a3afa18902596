/*
 * Runs one round of plucking a 32-petal flower. onCreate either resumes a round from the intent or
 * draws a new one, links 32 Petal objects to their layout images, then applies the background and
 * flower images from the passed MargaConfig. Background type 5 shows a live camera preview instead
 * of an image. Each tap marks a petal as plucked in solution, shows and flips the alternating
 * label held in dalveVik, and animates the petal away while all petals are blocked. When no petal
 * remains, the result screen opens after a delay. Other screens receive solution and dalveVik so
 * they can return to the same round. The camera opens in onStart, starts previewing in onResume
 * and is released in onStop.
 */
package com.dalvevik.lovesmenot.daisy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.animation.views.AnimationListener;
import com.animation.views.BaseAnimation;
import com.animation.views.FadeAnimation;
import com.animation.views.PathAnimation;
import com.facebook.appevents.AppEventsLogger;
import com.dalvevik.lovesmenot.daisy.Utils.CameraPreview;
import com.dalvevik.lovesmenot.daisy.Utils.MargaConfig;
import com.dalvevik.lovesmenot.daisy.Utils.Petal;
import com.dalvevik.lovesmenot.daisy.pbl.classos.ClassosAnuncios;

import io.github.francoiscampbell.circlelayout.CircleLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Simulador_Activity extends ClassosAnuncios{

    @Bind(R.id.hueco_banner) LinearLayout banner;
    @Bind(R.id.ly_fondo) FrameLayout ly_fondo;
    @Bind(R.id.corona1) CircleLayout corona1;
    @Bind (R.id.iv_back) ImageView iv_back;
    @Bind(R.id.iv_txt) ImageView iv_txt;

    /**
     * Used only for background type 5: opened in onStart and set back to null once it is released.
     */
    private Camera camera=null;
    Bitmap background;
    /**
     * Entry i belongs to solution entry i and to the layout view f_petalo(i+1).
     */
    ArrayList<Petal> petals=new ArrayList<>();
    /**
     * True means the next pluck shows "me quiere", and false means it shows "no me quiere".
     */
    boolean dalveVik=true;
    /**
     * 32 entries, where 1 is a petal still on the flower and 0 is a plucked one; a resumed round
     * replaces it with the list from the intent.
     */
    List<Integer> solution=new ArrayList<>();
    MargaConfig config;
    CameraPreview cameraPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_simulador);

        // Binding needs the content view set first, because the bound fields are read right below.
        ButterKnife.bind(this);

        loadBanner(banner);

        // getExtras() is used without a null check, so the intent must carry extras. A solution
        // list in them means another screen sent an unfinished round back (doFondo and doMarga
        // send one); otherwise a new random round is drawn.
        if (getIntent().getExtras().getIntegerArrayList("solution")!=null){
            solution=getIntent().getExtras().getIntegerArrayList("solution");
            dalveVik=getIntent().getExtras().getBoolean("mequiere",true);
            iv_txt.setVisibility(View.VISIBLE);
            // dalveVik is the label of the next pluck, so the text shown is the opposite: the label
            // of the previous pluck.
            if (dalveVik){
                iv_txt.setImageResource(R.mipmap.txt_no_me_quiere);
            }else{
                iv_txt.setImageResource(R.mipmap.txt_me_quiere);
            }
        }else {
            shuffleSolution();
        }

        // initPetals has to run before applyTheme, which sets flower images by walking petals;
        // with an empty list that loop would do nothing.
        initPetals();

        //Configuración recibida de la actividad anterior
        config=getIntent().getParcelableExtra("margaritaConfig");

        //Aplicar apariencia
        applyTheme();


        // Every type other than 5 shows the bitmap decoded in applyTheme. Type 5 hides that image
        // and puts a full-size CameraPreview in the frame; its camera is attached later, in
        // onResume.
        if (config.getBackgroundType()!=5) {
            iv_back.setImageBitmap(background);
        }else{
            iv_back.setVisibility(View.GONE);
            cameraPreview=new CameraPreview(this,(SurfaceView)findViewById(R.id.surfaceView));
            cameraPreview.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
            ly_fondo.addView(cameraPreview);
            cameraPreview.setKeepScreenOn(true);
        }


        //Mostrar el intersticial una de cada dos veces
        if (Principal_Activity.adPending) {
            showInterstitial(this);
            Principal_Activity.adPending=false;
        }else{
            Principal_Activity.adPending=true;
        }

    }

    /**
     * Builds one Petal for each index 1 to 32, active when solution[i-1] is 1, and attaches the
     * view f_petalo{i}. solution needs at least 32 entries, or get throws. The count of active
     * petals is only logged.
     */
    private void initPetals() {//Inicializar vector de objetos petalos y establecer la correspondencia con los ImageView del R.layout
        int contador=0;
        for (int i=1;i<=32;i++){
            Petal p = new Petal();
            if (solution.get(i-1)==1){
                p.setActive(true);
                contador++;
            }else{
                p.setActive(false);
            }
            switch(i){
                case 1:
                    p.setView((ImageView)findViewById(R.id.f_petalo1));
                    break;
                case 2:
                    p.setView((ImageView)findViewById(R.id.f_petalo2));
                    break;
                case 3:
                    p.setView((ImageView)findViewById(R.id.f_petalo3));
                    break;
                case 4:
                    p.setView((ImageView)findViewById(R.id.f_petalo4));
                    break;
                case 5:
                    p.setView((ImageView)findViewById(R.id.f_petalo5));
                    break;
                case 6:
                    p.setView((ImageView)findViewById(R.id.f_petalo6));
                    break;
                case 7:
                    p.setView((ImageView)findViewById(R.id.f_petalo7));
                    break;
                case 8:
                    p.setView((ImageView)findViewById(R.id.f_petalo8));
                    break;
                case 9:
                    p.setView((ImageView)findViewById(R.id.f_petalo9));
                    break;
                case 10:
                    p.setView((ImageView)findViewById(R.id.f_petalo10));
                    break;
                case 11:
                    p.setView((ImageView)findViewById(R.id.f_petalo11));
                    break;
                case 12:
                    p.setView((ImageView)findViewById(R.id.f_petalo12));
                    break;
                case 13:
                    p.setView((ImageView)findViewById(R.id.f_petalo13));
                    break;
                case 14:
                    p.setView((ImageView)findViewById(R.id.f_petalo14));
                    break;
                case 15:
                    p.setView((ImageView)findViewById(R.id.f_petalo15));
                    break;
                case 16:
                    p.setView((ImageView)findViewById(R.id.f_petalo16));
                    break;
                case 17:
                    p.setView((ImageView)findViewById(R.id.f_petalo17));
                    break;
                case 18:
                    p.setView((ImageView)findViewById(R.id.f_petalo18));
                    break;
                case 19:
                    p.setView((ImageView)findViewById(R.id.f_petalo19));
                    break;
                case 20:
                    p.setView((ImageView)findViewById(R.id.f_petalo20));
                    break;
                case 21:
                    p.setView((ImageView)findViewById(R.id.f_petalo21));
                    break;
                case 22:
                    p.setView((ImageView)findViewById(R.id.f_petalo22));
                    break;
                case 23:
                    p.setView((ImageView)findViewById(R.id.f_petalo23));
                    break;
                case 24:
                    p.setView((ImageView)findViewById(R.id.f_petalo24));
                    break;
                case 25:
                    p.setView((ImageView)findViewById(R.id.f_petalo25));
                    break;
                case 26:
                    p.setView((ImageView)findViewById(R.id.f_petalo26));
                    break;
                case 27:
                    p.setView((ImageView)findViewById(R.id.f_petalo27));
                    break;
                case 28:
                    p.setView((ImageView)findViewById(R.id.f_petalo28));
                    break;
                case 29:
                    p.setView((ImageView)findViewById(R.id.f_petalo29));
                    break;
                case 30:
                    p.setView((ImageView)findViewById(R.id.f_petalo30));
                    break;
                case 31:
                    p.setView((ImageView)findViewById(R.id.f_petalo31));
                    break;
                case 32:
                    p.setView((ImageView)findViewById(R.id.f_petalo32));
                    break;

            }
            petals.add(p);
        }
        Log.e("contador ",""+contador);
        // In a resumed round this hides petals that are already plucked. If none remain, it also
        // schedules the result screen right away.
        refreshPetals();
    }

    /**
     * Between 20 and 32 petals start on the flower, chosen at random. plucked is 0 to 12. Example:
     * plucked = 5 gives 5 zeros and 27 ones, and the shuffle then scatters them.
     */
    private void shuffleSolution() {
        //Establecer qué pétalos correspondiente a "me quiere" y cuáles a "no me quiere"
        int plucked=(int)(Math.random() * 13 + 0);
        for (int i=1;i<=32;i++){
            if (i<=plucked){
                solution.add(0);
            }else{
                solution.add(1);
            }
        }
        // The zeros take the first plucked slots and are then scattered, so the number plucked
        // stays exact.
        Collections.shuffle(solution);
    }

    /**
     * Finds which petal was tapped from its resource entry name, records the pluck, shows the
     * current label and animates the petal away. Names are expected to look like "f_petalo" plus 1
     * to 32.
     */
    public void onPetalo(View petal){
        //Acción a realizar cuando hacemos click en el pétalo

        //Mapear ID con un PATH de movimiento
        String value=getResources().getResourceEntryName(petal.getId());
        int id;
        // A 9-character name has a one-digit number: "f_petalo7" gives 7. Anything longer takes
        // the last two characters: "f_petalo23" gives 23. The decrement then turns 7 into index 6.
        if (value.length()==9){
            id=Integer.parseInt(value.substring(value.length()-1));
        }else{
            id=Integer.parseInt(value.substring(value.length()-2));
        }
        id--;

        // Writing 0 into solution keeps the pluck when the round is handed to another screen.
        solution.set(id,0);
        ImageView f_petalo=petals.get(id).getView();
        f_petalo.setEnabled(false);
        petals.get(id).setActive(false);
        // Disabling every petal stops a second tap from starting while this animation runs; the
        // fade listener enables them again.
        setPetalsEnabled(false);

        // Show the label held in dalveVik, then flip it for the next pluck.
        if (dalveVik){
            iv_txt.setVisibility(View.VISIBLE);
            iv_txt.setImageResource(R.mipmap.txt_me_quiere);
            dalveVik=false;
        }else{
            iv_txt.setVisibility(View.VISIBLE);
            iv_txt.setImageResource(R.mipmap.txt_no_me_quiere);
            dalveVik=true;
        }

        //Animación del pétalo, id es el índice del pétalo 0-31
        PathAnimation pathAnimation = new PathAnimation(f_petalo);
        // getPetalPath takes 1-based ids, hence id+1. The move and the fade both run for 1000 ms.
        pathAnimation.setPath(getPetalPath(id+1, f_petalo)).setDuration(1000).start();

        //Animación alfa del pétalo
        FadeAnimation fadeAnimation=new FadeAnimation(f_petalo);
        // Only the fade's end hook continues the game. refreshPetals hides the petal, which is now
        // inactive, and checks whether the flower is empty; after that, taps are allowed again.
        fadeAnimation.setDuration(1000).setListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(BaseAnimation animation) {
                refreshPetals();
                setPetalsEnabled(true);
            }
        }).start();
    }

    /**
     * Returns a one-point path holding the target for petal 1 to 32, and an empty list for any
     * other id. Every point has an x or y of 0 or 100. For example, petal 7 goes to (0,100) and
     * petal 19 to (87,100). The view argument is not read.
     */
    private ArrayList<Point> getPetalPath(int idPetal, ImageView view){//Retorna el xy de la animación según id (1-32)
        ArrayList<Point> points=new ArrayList<Point>();
        switch (idPetal){
            case 1:
                points.add(new Point(100,50));
                break;
            case 2:
                points.add(new Point(100,75));
                break;
            case 3:
                points.add(new Point(100,100));
                break;
            case 4:
                points.add(new Point(75,100));
                break;
            case 5:
                points.add(new Point(50,100));
                break;
            case 6:
                points.add(new Point(25,100));
                break;
            case 7:
                points.add(new Point(0,100));
                break;
            case 8:
                points.add(new Point(0,75));
                break;
            case 9:
                points.add(new Point(0,50));
                break;
            case 10:
                points.add(new Point(0,25));
                break;
            case 11:
                points.add(new Point(0,0));
                break;
            case 12:
                points.add(new Point(25,0));
                break;
            case 13:
                points.add(new Point(50,0));
                break;
            case 14:
                points.add(new Point(75,0));
                break;
            case 15:
                points.add(new Point(100,0));
                break;
            case 16:
                points.add(new Point(100,25));
                break;
            case 17:
                points.add(new Point(100,62));
                break;
            case 18:
                points.add(new Point(100,87));
                break;
            case 19:
                points.add(new Point(87,100));
                break;
            case 20:
                points.add(new Point(62,100));
                break;
            case 21:
                points.add(new Point(37,100));
                break;
            case 22:
                points.add(new Point(12,100));
                break;
            case 23:
                points.add(new Point(0,87));
                break;
            case 24:
                points.add(new Point(0,62));
                break;
            case 25:
                points.add(new Point(0,37));
                break;
            case 26:
                points.add(new Point(0,12));
                break;
            case 27:
                points.add(new Point(12,0));
                break;
            case 28:
                points.add(new Point(37,0));
                break;
            case 29:
                points.add(new Point(62,0));
                break;
            case 30:
                points.add(new Point(87,0));
                break;
            case 31:
                points.add(new Point(100,12));
                break;
            case 32:
                points.add(new Point(100,37));
                break;
        }
        return points;
    }

    /**
     * Sets the same enabled state on every petal view, including the hidden plucked ones.
     */
    private void setPetalsEnabled(boolean enabled){
        if (enabled){
            for (Petal petal:petals){
                petal.getView().setEnabled(true);
            }
        }else{
            for (Petal petal:petals){
                petal.getView().setEnabled(false);
            }
        }
    }

    /**
     * Shows active petals and makes plucked ones INVISIBLE, which keeps their space in the layout,
     * unlike GONE. Because it runs after every pluck's fade, the result is scheduled when the last
     * petal has faded.
     */
    private void refreshPetals(){
        int contador=0;
        for (int i=0;i<petals.size();i++){
            if (petals.get(i).isActive()){
                petals.get(i).getView().setVisibility(View.VISIBLE);
                contador++;
            }else{
                petals.get(i).getView().setVisibility(View.INVISIBLE);
            }
        }
        if (contador==0){
            //Ir al resultado tras un tiempo
            Handler handler = new Handler();
            // The 1500 ms delay gives the last label time to stay on screen before the result
            // opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return; // The player left the game during the delay.
                    Intent resultado = new Intent(Simulador_Activity.this, Resultado_Activity.class);
                    // dalveVik was flipped after the last pluck, so the result is its opposite.
                    // Example: the last pluck showed "me quiere", which set dalveVik to false, so
                    // the result sends true.
                    if (dalveVik==true){
                        resultado.putExtra("mequiere",false);
                    }else{
                        resultado.putExtra("mequiere",true);
                    }
                        // Passing config on lets the result screen keep the chosen background and
                        // flower.
                        resultado.putExtra("margaritaConfig", config);
                    startActivity(resultado);
                    // Passing 0 for both animations switches off the activity transition.
                    overridePendingTransition(0, 0);
                    finish();//Cierra la actividad actual
                }
            }, 1500);

        }
    }

    /**
     * Hands config, the current label and the unfinished solution to the background screen, so the
     * round can continue once a new background is chosen. This activity then closes.
     */
    @OnClick(R.id.iv_fondo)
    public void doFondo(View view){
        Intent fondo_Intent = new Intent(this,Fondo_Activity.class);
        fondo_Intent.putExtra("margaritaConfig", config);
        fondo_Intent.putExtra("finalFondo",true);
        fondo_Intent.putExtra("mequiere",dalveVik);
        // The cast holds: solution is either the ArrayList built in the field or the list read
        // with getIntegerArrayList, which returns an ArrayList.
        fondo_Intent.putIntegerArrayListExtra("solution",(ArrayList<Integer>)solution);
        startActivity(fondo_Intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Works like doFondo, but opens the flower picker with the "finalMargas" flag set.
     */
    @OnClick(R.id.iv_marga)
    public void doMarga(View view){
        Intent marga_Intent=new Intent(this,Flores_Activity.class);
        marga_Intent.putExtra("margaritaConfig", config);
        marga_Intent.putExtra("finalMargas",true);
        marga_Intent.putExtra("mequiere",dalveVik);
        marga_Intent.putIntegerArrayListExtra("solution",(ArrayList<Integer>)solution);
        startActivity(marga_Intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Goes back to the main screen; the current round's state is not passed on.
     */
    @OnClick(R.id.iv_cancelar)
    public void doCancel(View view){
        Intent principal = new Intent(this, Principal_Activity.class);
        startActivity(principal);
        overridePendingTransition(0, 0);
        finish();//Cierra la actividad actual
    }

    /**
     * In the Android lifecycle onStart runs before onResume, so for type 5 the camera opened there
     * is available here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //Preview Camera
        if (config.getBackgroundType()==5)
        {
            // The preview starts and the camera is then handed to the CameraPreview created in
            // onCreate.
            camera.startPreview();
            cameraPreview.setCamera(camera);
        }
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    /**
     * The camera is opened here, not in onCreate, so it can be opened again each time the activity
     * returns from onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (config.getBackgroundType()==5) {
            camera=Camera.open();
            // setDisplayOrientation(90) turns the preview 90 degrees clockwise.
            camera.setDisplayOrientation(90);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // camera is already null when releaseCamera has run in onBackPressed, and the null check
        // skips a second release.
        if (config.getBackgroundType()==5 && camera!=null) {
            camera.stopPreview();
            cameraPreview.setCamera(null);
            camera.release();
            // Setting camera to null marks it as released for later checks.
            camera=null;
        }
    }

    /**
     * Frees the camera right away for type 5; onBackPressed calls it before finish.
     */
    private void releaseCamera(){
        if (config.getBackgroundType()==5){
            cameraPreview.setCamera(null);
            camera.stopPreview();
            camera.release();
            camera=null;
        }

    }

    /**
     * Background types 1 to 4 decode bundled images, 5 loads none, and 6 reads the user's image
     * from the URI stored in config. A failed read only prints the stack trace, and background
     * keeps its value. Flower types 1 to 4 give indices 0 to 15 the "_2" image and 16 to 31 the
     * plain one: i=15 gets petalo1_2 and i=16 gets petalo1. Any other flower type leaves the
     * layout's images in place.
     */
    private void applyTheme(){
        //Aplicar fondo
        switch (config.getBackgroundType()){
            case 1:
                background= BitmapFactory.decodeResource(getResources(), R.mipmap.fondo1);
                break;
            case 2:
                background= BitmapFactory.decodeResource(getResources(), R.mipmap.fondo2);
                break;
            case 3:
                background= BitmapFactory.decodeResource(getResources(), R.mipmap.fondo3);
                break;
            case 4:
                background= BitmapFactory.decodeResource(getResources(), R.mipmap.fondo4);
                break;
            case 5://Cámara en directo, sin imagen de fondo
                break;
            case 6://Imagen elegida por el usuario
                try {
                    background = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(config.getBackgroundUri()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

        //Aplicar marga
        switch (config.getFlowerType()){
            case 1:
                for (int i=0;i<petals.size();i++){
                    if (i<=15){
                        petals.get(i).getView().setImageResource(R.mipmap.petalo1_2);
                    }else{
                        petals.get(i).getView().setImageResource(R.mipmap.petalo1);
                    }
                }
                break;
            case 2:
                for (int i=0;i<petals.size();i++){
                    if (i<=15){
                        petals.get(i).getView().setImageResource(R.mipmap.petalo2_2);
                    }else{
                        petals.get(i).getView().setImageResource(R.mipmap.petalo2);
                    }
                }
                break;
            case 3:
                for (int i=0;i<petals.size();i++){
                    if (i<=15){
                        petals.get(i).getView().setImageResource(R.mipmap.petalo3_2);
                    }else{
                        petals.get(i).getView().setImageResource(R.mipmap.petalo3);
                    }
                }
                break;
            case 4:
                for (int i=0;i<petals.size();i++){
                    if (i<=15){
                        petals.get(i).getView().setImageResource(R.mipmap.petalo4_2);
                    }else{
                        petals.get(i).getView().setImageResource(R.mipmap.petalo4);
                    }
                }
                break;
        }

    }

    // Respond to the user pressing "Atrás"
    @Override
    public void onBackPressed() {
        // Clearing adPending means that the next entry to the simulator shows no interstitial and
        // sets the flag again.
        Principal_Activity.adPending=false;
        Intent info = new Intent(this,Informacion_Activity.class);
        info.putExtra("margaritaConfig", config);
        startActivity(info);
        // The camera is released here, before finish, and onStop then finds camera null and skips
        // its own release.
        releaseCamera();
        overridePendingTransition(0, 0);
        finish();
    }
}
