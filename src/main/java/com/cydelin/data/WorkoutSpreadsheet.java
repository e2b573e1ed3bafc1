package com.cydelin.data;

import android.os.Environment;

import com.cydelin.R;
import com.cydelin.data.entities.Exercise;
import com.cydelin.data.entities.Set;
import com.cydelin.data.entities.Store;
import com.cydelin.data.entities.Workout;
import com.cydelin.utility.Dates;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.neodatis.odb.Objects;
import org.neodatis.odb.core.query.IQuery;
import org.neodatis.odb.core.query.criteria.Where;
import org.neodatis.odb.impl.core.query.criteria.CriteriaQuery;

/** This class abstracts the operations taken by the application for interaction with the spreadsheet.
 */
public class WorkoutSpreadsheet
{
  // Private constructor
  private WorkoutSpreadsheet() {}

  /** Formatter for the expected format of data to write.
   */
  private static final DateFormat formatter = new SimpleDateFormat("MMddyy");

  /** Writes an entry to the log file.
   *
   * @param workout - the workout to write.
   * @param writer - the output writer.
   */
  private static void output(Workout workout, BufferedWriter writer) throws IOException
  {
    // Writes one line per set, e.g. 12, "Bench Press", 8, 100.0, <unit name>, <epoch millis>,
    // "<long date>". parse splits each line on ", " and reads only the first six fields.
    for(Set set : workout.getSets())
    {
      // Put the exercise name and id
      writer.append(Integer.toString(set.getExercise().getNameId()));
      writer.append(", ");
      writer.append('"');
      // Commas in the name are blanked out so it cannot contain the ", " separator that parse
      // splits on.
      writer.append(set.getExercise().getName().replaceAll(",", " "));
      writer.append('"');
      writer.append(", ");

      // Add the reps, weight and units
      writer.append(Integer.toString(set.getReps()));
      writer.append(", ");
      writer.append(Float.toString(set.getWeight()));
      writer.append(", ");
      writer.append(set.getUnits().name());

      // Add the date
      writer.append(", ");
      writer.append(Long.toString(workout.getDate().getTime()));
      writer.append(", ");
      writer.append('"');
      // parse never reads this field, so commas inside it do not shift the fields it uses.
      writer.append(workout.longDateString());
      writer.append('"');
      writer.newLine();
    }
  }

  /** Parses the CSV line following the format of the log entry.
   * @param line - the input.
   * @param workouts - the container for all parsed workouts.
   */
  private static void parse(String line, List<Workout> workouts)
  {
    // Parse the input
    String[] fields = line.split(", ");
    // Fields 0 to 5 must all be present and well formed. Otherwise this throws, and importData
    // wraps the error as a SpreadsheetException.
    int exerciseId = Integer.parseInt(fields[0]);
    // output writes the name between quotes, which are not part of it.
    String exerciseName = fields[1].replaceAll("^\"|\"$", "");
    int reps = Integer.parseInt(fields[2]);
    float weight = Float.parseFloat(fields[3]);
    Set.Unit unit = Set.Unit.valueOf(fields[4]);
    Date date = new Date(Long.parseLong(fields[5]));

    // Build the workout
    Workout result = new Workout();
    result.setDate(date);

    // Build the exercise
    Exercise exercise = Store.getInstance().exerciseFor(exerciseId, true);
    // The name is only a fallback for when no exercise matches the id.
    if(exercise == null) { exercise = Store.getInstance().exerciseFor(exerciseName, false); }

    // Build the set
    Set parsed = new Set(exercise);
    parsed.setReps(reps);
    parsed.setWeight(weight);
    parsed.setUnits(unit);

    // Add the set
    int idx = workouts.indexOf(result);
    if(idx > -1)
    {
      result = workouts.get(idx);
    }
    else
    {
      // Attempt to load a saved workout for the same day
      IQuery query = new CriteriaQuery(Workout.class,
        Where.and().add(Where.ge("date", Dates.bod(date))).add(Where.le("date", Dates.eod(date))));

      Objects<Workout> saved = Store.getInstance().getObjectDatabase().getObjects(query);
      if(saved.hasNext()) { result = saved.next(); }

      workouts.add(result);
    }
    result.getSets().add(parsed);
  }

  /** Writes the data to the log.
   *
   * @throws IOException If an error occurs during writing.
   * @throws SelectionException If this method is invoked with no date range selected.
   */
  public static void exportData() throws IOException, SelectionException
  {
    // File IO
    FileOutputStream file = null;
    OutputStreamWriter output = null;
    // Closing the outermost stream that was opened also closes the streams it wraps, so each
    // finally branch handles exactly one case.
    BufferedWriter writer = null;

    // If no date range is selected, getFilePath throws before the file is created.
    try
    {
      // Open the files
      file = new FileOutputStream(getFilePath());
      output = new OutputStreamWriter(file);
      writer = new BufferedWriter(output);

      // Iterate the workouts in the selected date range and write their sets
      IQuery query = new CriteriaQuery(Workout.class, Where
          .and()
          .add(Where.ge("date", Selected.dates.was().getStart()))
          .add(Where.le("date", Selected.dates.was().getEnd())));
      Objects<Workout> saved = Store.getInstance().getObjectDatabase().getObjects(query);
      while(saved.hasNext())
      {
        Workout next = saved.next();
        output(next, writer);
      }
    }
    finally
    {
      // Close things
      if(writer != null) { writer.flush(); writer.close(); }
      else if(output != null) { output.flush(); output.close(); }
      else if(file != null) { file.flush(); file.close(); }
    }
  }

  /** Imports data from the log entry.
   *
   * @param filePath - the path of the file to import.
   *
   * @throws IOException If a problem occurs while accessing the file.
   * @throws SpreadsheetException If a problem occurs during the parsing.
   */
  public static void importData(String filePath) throws IOException, SpreadsheetException
  {
    // File IO and parsing objects
    FileInputStream file = null;
    InputStreamReader input = null;
    // Closing the outermost reader also closes the readers it wraps.
    BufferedReader reader = null;
    String line = null;

    // Parse the data
    List<Workout> workouts = new LinkedList<Workout>();

    // Every line is parsed before anything is saved, so one malformed line aborts the import and
    // no workout is saved.
    try
    {
      // Open the files
      file = new FileInputStream(filePath);
      input = new InputStreamReader(file);
      reader = new BufferedReader(input);

      // Read the lines
      line = reader.readLine();
      while(line != null)
      {
        // Parse the lines, adding to empty workouts until they are completely parsed.
        parse(line, workouts);
        line = reader.readLine();
      }

      // Save the workouts.
      for(Workout w : workouts)
      {
        // Save the workout
        Store.getInstance().save(w);
      }
    }
    catch(Exception e)
    {
      String message = Store.getInstance().getContext().getString(R.string.error_spreadsheet_parse);
      // line still holds the text being parsed when the failure happened, which points to the bad
      // row.
      throw new SpreadsheetException(message + " " + line, e);
    }
    finally
    {
      // Close things
      if(reader != null) { reader.close(); }
      else if(input != null) { input.close(); }
      else if(file != null) { file.close(); }
    }
  }

  /** Retrieves the absolute path for a file reflecting the date range being stored.
   *
   * @return the file path.
   * @throws SelectionException when this method is executed with no date range selected.
   */
  public static String getFilePath() throws SelectionException
  {
    // Build the file name
    StringBuilder name = new StringBuilder(formatter.format(Selected.dates.was().getStart()));
    // The file name is the start and end dates as MMddyy joined by an underscore, so each range
    // maps to one file. Re-exporting the same range overwrites that file.
    name.append('_');
    name.append(formatter.format(Selected.dates.was().getEnd()));
    name.append(".csv");

    // Return the fully-qualified file location
    return getWorkingFolderPath() + "/" + name.toString();
  }

  /** Retrieves the fully-qualified path for the folder used by the application for data output. The method will attempt
   * to ensure that the directory exists, and initialize it if it doesn't.
   *
   * @return the fully-qualified path, the internal files folder path if no storage is found.
   */
  public static String getWorkingFolderPath()
  {
    // The internal files folder is the fallback when external storage is not mounted or the folder
    // cannot be made.
    String path = Store.getInstance().getContext().getFilesDir().getAbsolutePath();

    // If storage is mounted, and it exists, use the data folder
    String state = Environment.getExternalStorageState();
    // mkdir creates only the last folder level, so this relies on the external storage root
    // already existing.
    if(Environment.MEDIA_MOUNTED.equals(state))
    {
      // Attempt to build and or use the files in the external folder
      File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
          Store.getInstance().getContext().getString(R.string.app_name));
      // Make the folder as necessary
      if(dir.exists() || dir.mkdir())
      {
        path = dir.getAbsolutePath();
      }
    }

    // Return the path
    return path;
  }
}
