/*
 * Maps a ParserType to a new helper that parses that kind of server response. Each call builds a
 * fresh instance, so task ids and listeners set on one helper are never shared with another.
 * Callers must check for null: a null type gives null, and so do ALBUM and CONTACT, which have no
 * case in the switch.
 */
package veltenix.prudentialnsurance.controllers.core;

import android.content.Context;

import veltenix.prudentialnsurance.controllers.AboutHelper;
import veltenix.prudentialnsurance.controllers.AgentHelper;
import veltenix.prudentialnsurance.controllers.BodHelper;
import veltenix.prudentialnsurance.controllers.BranchHelper;
import veltenix.prudentialnsurance.controllers.EmployeeHelper;
import veltenix.prudentialnsurance.controllers.FaqHelper;
import veltenix.prudentialnsurance.controllers.GalleryHelper;
import veltenix.prudentialnsurance.controllers.InformationHelper;
import veltenix.prudentialnsurance.controllers.InsurancePlanHelper;
import veltenix.prudentialnsurance.controllers.NewsHelper;
import veltenix.prudentialnsurance.controllers.NoticeHelper;
import veltenix.prudentialnsurance.controllers.SliderHelper;

public class ParserFactory {


    /**
     * Names each kind of content the app can request and parse.
     */
    public enum ParserType {

        NEWS,
        BRANCH,
        BOD,
        EMPLOYEE,
        INSURANCEPLANS,
        NOTICES,
        ALBUM,
        GALLERY,
        CONTACT,
        ABOUT,
        SLIDER,
        FAQ,
        AGENTLIST,
        INFORMATION

    }


    public static ParserFamily create(Context context, ParserType parserType) {

        // Checked first because switching on a null enum throws NullPointerException.
        if (parserType == null) {

            return null;

        }
        switch (parserType) {

            case NEWS:

                return new NewsHelper(context);

            case ABOUT:

                return new AboutHelper(context);

            case INFORMATION:
                return new InformationHelper(context);

            case FAQ:

                return new FaqHelper(context);
            case INSURANCEPLANS:

                return new InsurancePlanHelper(context);
            case SLIDER:

                return new SliderHelper(context);

            case NOTICES:

                return new NoticeHelper(context);

            case BRANCH:
                return new BranchHelper(context);

            case AGENTLIST:
                return new AgentHelper(context);
            case GALLERY:
                return new GalleryHelper(context);
            case BOD:
                return new BodHelper(context);
            case EMPLOYEE:
                return new EmployeeHelper(context);

        }
        return null;
    }


}
