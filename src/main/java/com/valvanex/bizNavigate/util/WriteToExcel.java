/*
 * Writes a list of string arrays into a one-sheet workbook on a caller-supplied stream using the
 * jxl library. Each array becomes one line of cells: a row by default, or a column when flag is
 * true.
 */
package com.valvanex.bizNavigate.util;

import java.io.OutputStream;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class WriteToExcel {
    /**
     *
     * @param list List
     * @param os OutputStream
     * @param flag boolean
     * @throws Exception
     */
    public static void writeExcel(List list,OutputStream os, boolean flag) throws Exception{
        WritableWorkbook wwb = null;
        wwb = Workbook.createWorkbook(os);

        WritableSheet wsheet = wwb.createSheet("Sheet1",0);
        int i1 = 0, i2 = 0;
        if(list!=null && list.size()>0){
            for(int i=0; i<list.size(); i++){
                // Each element must be a String[]; any other type throws ClassCastException out of
                // the method.
                String[] obj = (String[])list.get(i);
            for(int j=0; j<obj.length; j++){
              WritableCellFormat wcfF = new WritableCellFormat();
              wcfF.setShrinkToFit(true);//自动调整
              int k = 0;
              String s =obj[j];
              // jxl cells take column then row. With flag false, item i fills row i across the
              // columns; with flag true, it fills column i down the rows.
              if(flag){ i1 = i; i2 = j; }else{ i1 = j; i2 = i; }
              try{
                // A value that parses as an int becomes a numeric cell. Anything else, such as
                // "4.2" or null, falls through to a text label.
                k = Integer.parseInt(s);
                jxl.write.Number labelNF= new jxl.write.Number(i1, i2, k, wcfF );
                wsheet.addCell(labelNF);
              }catch(Exception e){
                Label labelC = new Label(i1, i2, s, wcfF);
                wsheet.addCell(labelC);
              }
            }
            }
        }
        wwb.write();
          wwb.close();
    }

    /**
     * writeExcel
     * @param list List
     * @param os OutputStream
     * @throws Exception
     */
    public static void writeExcel(List list,OutputStream os) throws Exception{
        // One row per list element.
        writeExcel(list, os ,false);
    }
}
