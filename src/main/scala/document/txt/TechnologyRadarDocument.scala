/*
 * Renders a technology radar as a text book by nesting layout blocks around data taken from a
 * compiled radar view. It starts with a book wrapper built from the town plan, then a title page
 * and a table of contents. A "Radar" part follows, with a chapter for each category, a section for
 * each circle and a subsection for each technology. An optional "Risks" part comes last. Each
 * heading is written only when the view reports something beneath it, so the book has no empty
 * chapters or sections.
 */
package document.txt

import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts.properties.{BeEliminated, BeMigrated}
import com.innovenso.townplanner.model.concepts.views.CompiledTechnologyRadar
import latex.lib.book.txt.{BookTableOfContents, BookTitlePage}
import latex.lib.techradar.txt.RadarPositionPicture
import latex.lib.txt.{ArchitectureVerdict, Description, Dictionary}
import txt.{Chapter, Document, Drawing, InnovensoBook, Paragraph, Part, Section, SubParagraph, SubSection, Text}

/**
 * A Twirl text template object with two parameters; the base template supplies the `_display_` and
 * `format.raw` helpers used below, and mixing in Template2 lets callers treat it as a generic
 * two-argument template.
 */
object TechnologyRadarDocument extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[TownPlan,CompiledTechnologyRadar,play.twirl.api.TxtFormat.Appendable] {

  /**
   * Builds the whole book in one expression, so it reads nothing but its two arguments and keeps
   * no state between calls. The order of the pieces in the sequence is the order of the output
   * text.
   */
  def apply/*1.2*/(townPlan: TownPlan, view: CompiledTechnologyRadar):play.twirl.api.TxtFormat.Appendable = {
    // Joins the displayed pieces into a single Appendable; a block inside it that yields no value
    // adds no text to the result.
    _display_ {
      {

        Seq[Any](_display_(/*2.2*/InnovensoBook(townPlan)),format.raw/*2.25*/("""
"""),_display_(/*3.2*/Document/*3.10*/ {_display_(Seq[Any](format.raw/*3.12*/("""
  """),_display_(/*4.4*/BookTitlePage(title = Some(view.title), author = None, subtitle = Some("Innovenso Townplanner"))),format.raw/*4.99*/("""
  """),_display_(/*5.4*/BookTableOfContents()),format.raw/*5.25*/("""

  """),_display_(/*7.4*/Part("Radar")/*7.17*/ {_display_(Seq[Any](format.raw/*7.19*/("""
    """),_display_(/*8.6*/for(category <- view.categories) yield /*8.38*/ {_display_(Seq[Any](format.raw/*8.40*/("""
      """),_display_(/*9.8*/if(view.technologies(category.technologyClass).nonEmpty)/*9.64*/ {_display_(Seq[Any](format.raw/*9.66*/("""
        """),_display_(/*10.10*/Chapter(category.name)/*10.32*/ {_display_(Seq[Any](format.raw/*10.34*/("""
          """),_display_(/*11.12*/for(circle <- view.circles) yield /*11.39*/{_display_(Seq[Any](format.raw/*11.40*/("""
            """),_display_(/*12.14*/if(view.technologies(category.technologyClass, circle.getClass).nonEmpty)/*12.87*/ {_display_(Seq[Any](format.raw/*12.89*/("""
              """),_display_(/*13.16*/Section(circle.name)/*13.36*/ {_display_(Seq[Any](format.raw/*13.38*/("""
                """),_display_(/*14.18*/for(technology <- view.technologies(category.technologyClass, circle.getClass)) yield /*14.96*/{_display_(Seq[Any](format.raw/*14.97*/("""
                  """),_display_(/*15.20*/SubSection(technology.title)/*15.48*/ {_display_(Seq[Any](format.raw/*15.50*/("""
                    """),_display_(/*16.22*/Drawing(Some(technology.title))/*16.53*/ {_display_(Seq[Any](format.raw/*16.55*/("""
                      """),_display_(/*17.24*/RadarPositionPicture(technology)),format.raw/*17.56*/("""
                    """)))}),format.raw/*18.22*/("""
                    """),_display_(/*19.22*/Description(technology)),format.raw/*19.44*/("""
                    """),_display_(/*20.22*/Paragraph("Architecture Verdict")/*20.55*/ {_display_(Seq[Any](format.raw/*20.57*/("""
                      """),_display_(/*21.24*/ArchitectureVerdict(technology)),format.raw/*21.55*/("""
                    """)))}),format.raw/*22.22*/("""
                    """),_display_(/*23.22*/Paragraph("Usage")/*23.40*/ {_display_(Seq[Any](format.raw/*23.42*/("""
                    """),_display_(/*24.22*/if(view.isUsed(technology))/*24.49*/ {_display_(Seq[Any](format.raw/*24.51*/("""
                        """),_display_(/*25.26*/if(view.isUsedByPlatforms(technology))/*25.64*/ {_display_(Seq[Any](format.raw/*25.66*/("""
                          """),_display_(/*26.28*/SubParagraph("Platforms")/*26.53*/ {_display_(Seq[Any](format.raw/*26.55*/("""
                            """),_display_(/*27.30*/Dictionary(view.platformsImplementedWith(technology).map((it) => (it.title, it.descriptions.headOption.map(_.value).getOrElse("-"))).toList)),format.raw/*27.142*/("""
                          """)))}),format.raw/*28.28*/("""
                        """)))}),format.raw/*29.26*/("""
                        """),_display_(/*30.26*/if(view.isUsedBySystems(technology))/*30.62*/ {_display_(Seq[Any](format.raw/*30.64*/("""
                          """),_display_(/*31.28*/SubParagraph("Systems")/*31.51*/ {_display_(Seq[Any](format.raw/*31.53*/("""
                            """),_display_(/*32.30*/Dictionary(view.systemsImplementedWith(technology).map((it) => (it.title, it.descriptions.headOption.map(_.value).getOrElse("-"))).toList)),format.raw/*32.138*/("""
                          """)))}),format.raw/*33.28*/("""
                        """)))}),format.raw/*34.26*/("""
                        """),_display_(/*35.26*/if(view.isUsedByContainers(technology))/*35.65*/ {_display_(Seq[Any](format.raw/*35.67*/("""
                          """),_display_(/*36.28*/SubParagraph("Containers")/*36.54*/ {_display_(Seq[Any](format.raw/*36.56*/("""
                            """),_display_(/*37.30*/Dictionary(view.containersImplementedWith(technology).map((it) => (it.title, it.descriptions.headOption.map(_.value).getOrElse("-"))).toList)),format.raw/*37.145*/("""
                          """)))}),format.raw/*38.28*/("""
                        """)))}),format.raw/*39.26*/("""
                      """)))}/*40.25*/else/*40.30*/{_display_(Seq[Any](format.raw/*40.31*/("""
                        """),_display_(/*41.26*/Text("We don't know of any IT Platforms, IT Systems or IT Containers where " + technology.title + " is currently used.")),format.raw/*41.149*/("""
                      """)))}),format.raw/*42.24*/("""
                    """)))}),format.raw/*43.22*/("""
                    """),_display_(/*44.22*/Paragraph("Knowledge")/*44.44*/ {_display_(Seq[Any](format.raw/*44.46*/("""
                      """),_display_(/*45.24*/if(view.isKnown(technology))/*45.52*/ {_display_(Seq[Any](format.raw/*45.54*/("""
                          """),_display_(/*46.28*/Dictionary(view.businessActorsWithKnowledgeOf(technology).map((it) => (it.title, it.descriptions.headOption.map(_.value).getOrElse("-"))))),format.raw/*46.163*/("""
                      """)))}/*47.25*/else/*47.30*/{_display_(Seq[Any](format.raw/*47.31*/("""
                        """),_display_(/*48.26*/Text("We don't know of any person or team that currently has knowledge of " + technology.title + ".")),format.raw/*48.125*/("""
                      """)))}),format.raw/*49.24*/("""
                    """)))}),format.raw/*50.22*/("""
                  """)))}),format.raw/*51.20*/("""
                """)))}),format.raw/*52.18*/("""
              """)))}),format.raw/*53.16*/("""
            """)))}),format.raw/*54.14*/("""
          """)))}),format.raw/*55.12*/("""
        """)))}),format.raw/*56.10*/("""
      """)))}),format.raw/*57.8*/("""
    """)))}),format.raw/*58.6*/("""
  """)))}),format.raw/*59.4*/("""

  """),_display_(/*61.4*/if(view.hasRisks)/*61.21*/ {_display_(Seq[Any](format.raw/*61.23*/("""
    """),_display_(/*62.6*/Part("Risks")/*62.19*/ {_display_(Seq[Any](format.raw/*62.21*/("""
      """),_display_(/*63.8*/if(view.technologiesWithoutKnowledge.nonEmpty)/*63.54*/ {_display_(Seq[Any](format.raw/*63.56*/("""
        """),_display_(/*64.10*/Chapter("Technologies where we lack expertise")/*64.57*/ {_display_(Seq[Any](format.raw/*64.59*/("""
          """),_display_(/*65.12*/Dictionary(view.technologiesWithoutKnowledge.map((it) => (it.element.title, it.element.descriptions.headOption.map(_.value).getOrElse("-")) ))),format.raw/*65.156*/("""
        """)))}),format.raw/*66.10*/("""
      """)))}),format.raw/*67.8*/("""
      """),_display_(/*68.8*/if(view.hasLegacyTechnologiesInUse)/*68.43*/ {_display_(Seq[Any](format.raw/*68.45*/("""
        """),_display_(/*69.10*/Chapter("Legacy technologies still in use")/*69.54*/ {_display_(Seq[Any](format.raw/*69.56*/("""
          """),_display_(/*70.12*/if(view.containersWithEliminatedTechnologies.nonEmpty)/*70.66*/ {_display_(Seq[Any](format.raw/*70.68*/("""
            """),_display_(/*71.14*/Section(BeEliminated().name)/*71.42*/ {_display_(Seq[Any](format.raw/*71.44*/("""
              """),_display_(/*72.16*/Dictionary(view.containersWithEliminatedTechnologies.map((it) => (it.element.title, it.element.descriptions.headOption.map(_.value).getOrElse("-")) ))),format.raw/*72.165*/("""
            """)))}),format.raw/*73.14*/("""
          """)))}),format.raw/*74.12*/("""
          """),_display_(/*75.12*/if(view.containersWithMigratedTechnologies.nonEmpty)/*75.64*/ {_display_(Seq[Any](format.raw/*75.66*/("""
            """),_display_(/*76.14*/Section(BeMigrated().name)/*76.40*/ {_display_(Seq[Any](format.raw/*76.42*/("""
              """),_display_(/*77.16*/Dictionary(view.containersWithMigratedTechnologies.map((it) => (it.element.title, it.element.descriptions.headOption.map(_.value).getOrElse("-")) ))),format.raw/*77.162*/("""
            """)))}),format.raw/*78.14*/("""
          """)))}),format.raw/*79.12*/("""
        """)))}),format.raw/*80.10*/("""
      """)))}),format.raw/*81.8*/("""
    """)))}),format.raw/*82.6*/("""
  """)))}),format.raw/*83.4*/("""
""")))}))
      }
    }
  }

  /**
   * The render entry point required by Template2; it passes both arguments straight to `apply`, so
   * both give the same output.
   */
  def render(townPlan:TownPlan,view:CompiledTechnologyRadar): play.twirl.api.TxtFormat.Appendable = apply(townPlan,view)

  /**
   * Gives the template as a function value, for callers that expect a two-argument function rather
   * than the object.
   */
  def f:((TownPlan,CompiledTechnologyRadar) => play.twirl.api.TxtFormat.Appendable) = (townPlan,view) => apply(townPlan,view)

  /**
   * Returns this same template object, typed as its own singleton type.
   */
  def ref: this.type = this

}
