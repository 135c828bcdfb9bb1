package com.zaldevex.soccar.core.controllers.listeners.desktop;

import com.zaldevex.soccar.core.controllers.listeners.GenericControllerListener;

/**
 * Desktop mapping that uses raw button and axis indices.
 */
public class XboxListener extends GenericControllerListener {

    public XboxListener() {
        AccelerateButton = 0;                   //A
        ReverseButton = 2;                      //X
        HandbreakButton = 5;
        StartButton = 7;
        StartButtonSecondry = 222;              //N/A
        ConfirmButton = 0;                      //A
        BackButton = 1;                         //B
        extraButton1 = 3;                       //Y
        extraButton2 = 1;                       //B
        // X reads axis 1 and Y reads axis 0 (right stick: 3 and 2), so each pair is in reverse
        // index order. Keep that when remapping.
        LeftAxisX = 1;                          //Left Analog X
        LeftAxisY = 0;                          //Left Analog Y
        RightAxisX = 3;                         //Right Analog X
        RightAxisY= 2;                          //Right Analog Y
    }
}
