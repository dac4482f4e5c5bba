/*
 * Edits the player names, the chip side and the computer difficulty kept in the shared preferences
 * file. onCreate only finds the views and decodes both chip bitmaps. The first onResume fills the
 * views from the stored values and attaches the listeners. Toggling the chip, saving and closing
 * are left to ToggleSideClickListener, SaveOptionsClickListener and CloseOptionsClickListener.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class OptionsActivity extends Activity{
	
	TextView player1Name;
	TextView player2Name;
	private Button saveButton;
	private Button cancelButton;
	ImageView chipImage;
	Spinner difficultySpinner;
	Bitmap player1Chip;
	Bitmap player2Chip;
	/**
	 * Null until the first onResume, so it also serves as the flag that tells onResume the stored
	 * values have already been loaded.
	 */
	String chipSetting;
	SharedPreferences prefs;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        
        AppUtils.createAdView(this, R.id.optionslayoutforadd);
		
        player1Name = (TextView)findViewById(R.id.player1);
        player2Name = (TextView)findViewById(R.id.player2);
        chipImage = (ImageView)findViewById(R.id.chipImg);
		saveButton = (Button) findViewById(R.id.saveBtn);
		cancelButton = (Button) findViewById(R.id.cancelBtn);
		
		difficultySpinner = (Spinner)findViewById(R.id.difficultySpinner);
		
		// Both bitmaps are decoded once here, so each switch of the chip image reuses them instead
		// of decoding again.
		player1Chip = BitmapFactory.decodeResource(this.getResources(), R.drawable.player1);
		player2Chip = BitmapFactory.decodeResource(this.getResources(), R.drawable.player2);
		
		prefs = getSharedPreferences("com.quavovex.four.in.row.pref", MODE_PRIVATE);
	}
	
	@Override
    protected void onDestroy() {
    	super.onDestroy();
    }
	
	@Override
    protected void onResume() {
    	super.onResume();
    	// Only the first resume loads the saved values; a later one keeps the edits not yet saved.
    	if (chipSetting != null) {
    		return;
    	}
    	
		player1Name.setText(prefs.getString("pOneN", "Player1"));
        player2Name.setText(prefs.getString("pTwoN", "Player2"));
        // The side is stored under the key "1". A stored "1", or a missing value, shows the
        // player-1 chip; any other string shows the player-2 chip.
        chipSetting = prefs.getString("1", "1");
		if(chipSetting.equals("1")){
			chipImage.setImageBitmap(player1Chip);
		}else{
			chipImage.setImageBitmap(player2Chip);
		}
		
		chipImage.setOnClickListener(new ToggleSideClickListener(this));
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.difficulty_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        difficultySpinner.setAdapter(adapter);
        
        int computerDiff = prefs.getInt("gdif", 3);
        // Maps the stored depth to a spinner position: 1, 2, 3 and 5 go to positions 0 to 3. Any
        // other number, such as 4, selects position 2, the same as the default depth 3.
        switch (computerDiff) {
	        case 1:
	        	difficultySpinner.setSelection(0);
	        	break;
	        case 2:
	        	difficultySpinner.setSelection(1);
	        	break;
	        case 3:
	        	difficultySpinner.setSelection(2);
	        	break;
	        case 5:
	        	difficultySpinner.setSelection(3);
	        	break;
	        default:
	        	difficultySpinner.setSelection(2);
	        	break;
        
        }

        // The listeners are attached only on the first resume, because every later resume returns
        // early.
        cancelButton.setOnClickListener(new CloseOptionsClickListener(this));
        saveButton.setOnClickListener(new SaveOptionsClickListener(this));
		
    }
}
