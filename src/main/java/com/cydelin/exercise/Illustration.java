package com.cydelin.exercise;

import android.os.Bundle;
import android.widget.ImageView;

import com.cydelin.BaseActivity;
import com.cydelin.data.Selected;
import com.cydelin.utility.Constants;

public class Illustration extends BaseActivity {
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    try {
      ImageView img = new ImageView(this);
      // Only the first image is shown. Null or empty image ids throw here and are shown as the
      // ERROR dialog.
      img.setImageResource(Selected.exercise.was().getImageIds()[0]);
      setContentView(img); 
    } catch (Throwable t) {
      getState().error = t;
      showDialog(Constants.ERROR);
    }  
  }

}
