/*
 * Builds the LaTeX source of a book about one project milestone by nesting raw text fragments and
 * calls to other text templates in one expression, so the output follows the order of the sequence
 * elements. Has-flags on the milestone decide which chapters and sections appear. Rendered diagram
 * files are found by querying the output context by format, diagram kind and milestone. The render
 * method and the function value f only forward to apply, and ref returns the object itself. The
 * object keeps no fields, so calls share no state and need no particular order.
 */
package document.txt

import play.twirl.api.TwirlFeatureImports._
import com.innovenso.townplan.io.context.{Eps, OutputContext, Pdf}
import com.innovenso.townplanner.io.context.{
  ProjectMilestoneArchitectureBuildingBlockImpactDiagram,
  ProjectMilestoneBusinessCapabilityImpactDiagram,
  ProjectMilestoneItContainerImpactDiagram,
  ProjectMilestoneItPlatformImpactDiagram,
  ProjectMilestoneItSystemImpactDiagram,
  ProjectMilestoneItSystemIntegrationImpactDiagram,
  ProjectMilestoneTechnologyImpactDiagram
}
import com.innovenso.townplanner.io.latex.model.ProjectMilestonePricingTables
import com.innovenso.townplanner.io.latex.model.impact.{
  ProjectMilestoneImpactOnIntegrationsTable,
  ProjectMilestoneImpactOnSystemsTable
}
import com.innovenso.townplanner.io.latex.picture.context.TikzSecurityImpactDiagram
import com.innovenso.townplanner.model.TownPlan
import com.innovenso.townplanner.model.concepts.views.CompiledProjectMilestoneOverview
import com.innovenso.townplanner.io.latex.model.ProjectMilestoneRaciTable

/**
 * Renders a project milestone overview as LaTeX source for a book-style document. It is a
 * three-argument text template taking the town plan, the output context and the compiled view.
 * TxtFormat applies no escaping, so raw fragments such as \scriptsize pass through exactly as
 * written. Any escaping of milestone text is left to the fragments this template calls.
 */
object ProjectMilestoneOverviewDocument
    extends play.twirl.api.BaseScalaTemplate[
      play.twirl.api.TxtFormat.Appendable,
      play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]
    ](play.twirl.api.TxtFormat)
    with play.twirl.api.Template3[
      TownPlan,
      OutputContext,
      CompiledProjectMilestoneOverview,
      play.twirl.api.TxtFormat.Appendable
    ] {

  /**
   * The whole output depends on view.decoratedProjectMilestone. When it is empty, the result holds
   * no text at all, not even the book preamble or the title page. When it is defined, the output
   * order is: preamble, title page, table of contents, then the chapters Context, Analysis,
   * Solution, Followup and Appendix. Moving a block changes where it lands in the book, because
   * the text is emitted in sequence order.
   */
  def apply(
      townPlan: TownPlan,
      outputContext: OutputContext,
      view: CompiledProjectMilestoneOverview
  ): play.twirl.api.TxtFormat.Appendable =
    // The outer sequence holds one element, an if without an else. When the condition is false
    // that element is Unit, which renders as nothing, so an empty milestone produces empty output
    // instead of an error.
    _display_(
      Seq[Any](
        _display_(if (view.decoratedProjectMilestone.isDefined) {
          // This branch is reached only when the option is defined, which keeps the .get just
          // below from throwing. Removing the isDefined check would turn an empty milestone into a
          // NoSuchElementException.
          _display_(
            Seq[Any](
              format.raw("""
    """),
              _display_(defining(view.decoratedProjectMilestone.get) {
                // Binds the unwrapped milestone once so every chapter below can use it directly.
                // The title page still reads view.decoratedProjectMilestone through map and
                // flatMap. That gives the same milestone here, so the title is always Some. The
                // subtitle is None only when the milestone has no project.
                decoratedProjectMilestone =>
                  // The book preamble for the town plan is emitted first and sits outside the
                  // Document call, so it precedes the document body. The subtitle is derived from
                  // the project: a project titled Payments gives "Milestone of Payments".
                  _display_(
                    Seq[Any](
                      format.raw("""
        """),
                      _display_(_root_.txt.InnovensoBook(townPlan)),
                      format.raw("""
        """),
                      _display_(
                        _root_.txt.Document(
                          _display_(
                            Seq[Any](
                              format.raw("""
            """),
                              _display_(
                                _root_.latex.lib.book.txt.BookTitlePage(
                                  title = view.decoratedProjectMilestone
                                    .map { ms => ms.milestone.title },
                                  author = None,
                                  subtitle = view.decoratedProjectMilestone
                                    .flatMap(_.project)
                                    .map { p => "Milestone of " + p.title }
                                )
                              ),
                              format.raw("""
            """),
                              _display_(
                                _root_.latex.lib.book.txt.BookTableOfContents()
                              ),
                              format.raw("""

            """),
                              _display_(
                                _root_.txt.Chapter(
                                  "Context",
                                  visible = decoratedProjectMilestone.hasContext
                                )(
                                  _display_(
                                    Seq[Any](
                                      format.raw("""
              """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Description",
                                          visible = decoratedProjectMilestone.hasDescriptions
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                  """),
                                              _display_(
                                                for (
                                                  description <-
                                                    decoratedProjectMilestone.milestone.descriptions
                                                ) yield {
                                                  // Emits one Text block per description, in list
                                                  // order. Whether the section shows at all is decided
                                                  // by hasDescriptions, not by this loop. The RACI
                                                  // section that follows takes no visibility flag, so
                                                  // it appears whenever the Context chapter does, even
                                                  // when every other Context flag is false. Its table
                                                  // is built with the argument 30 and captioned
                                                  // "Nemawashi".
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                      """),
                                                      _display_(
                                                        _root_.txt.Text(description.value)
                                                      ),
                                                      format.raw("""
                  """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
              """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
              """),
                                      _display_(
                                        _root_.txt.Section("RACI")(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                  """),
                                              _display_(
                                                _root_.latex.lib.tables.txt.Table(
                                                  ProjectMilestoneRaciTable(
                                                    decoratedProjectMilestone,
                                                    30
                                                  ).table,
                                                  Some("Nemawashi")
                                                )
                                              ),
                                              format.raw("""
              """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""


                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Current Conditions",
                                          visible = decoratedProjectMilestone.hasCurrentConditions
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  currentCondition <-
                                                    decoratedProjectMilestone.milestone.currentState
                                                ) yield {
                                                  // Each current condition becomes a subsection: its
                                                  // title as heading, its description as text, then
                                                  // its illustrations. The illustrations are labelled
                                                  // "Current Conditions", the same string as the
                                                  // section title. Goals, assumptions and open
                                                  // questions below follow this shape and differ only
                                                  // in the label. The blank line in the preceding raw
                                                  // text separates this section from the RACI table
                                                  // with an empty line in the LaTeX source, which
                                                  // LaTeX treats as a paragraph break.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                      """),
                                                      _display_(
                                                        _root_.txt.SubSection(
                                                          currentCondition.title
                                                        )(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Text(
                                                                  currentCondition.description
                                                                )
                                                              ),
                                                              format.raw("""
                          """),
                                                              _display_(
                                                                _root_.latex.lib.book.txt
                                                                  .ProjectMilestoneContextIllustrationImages(
                                                                    currentCondition,
                                                                    Some("Current Conditions"),
                                                                    outputContext,
                                                                    decoratedProjectMilestone
                                                                  )
                                                              ),
                                                              format.raw("""
                      """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Goals",
                                          visible = decoratedProjectMilestone.hasGoals
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  goal <- decoratedProjectMilestone.milestone.goals
                                                ) yield {
                                                  // Same subsection shape as current conditions.
                                                  // Illustrations are labelled "Goals", and one
                                                  // subsection is emitted per goal in list order.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.txt.SubSection(goal.title)(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                          """),
                                                              _display_(
                                                                _root_.txt.Text(goal.description)
                                                              ),
                                                              format.raw("""
                          """),
                                                              _display_(
                                                                _root_.latex.lib.book.txt
                                                                  .ProjectMilestoneContextIllustrationImages(
                                                                    goal,
                                                                    Some("Goals"),
                                                                    outputContext,
                                                                    decoratedProjectMilestone
                                                                  )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Assumptions",
                                          visible = decoratedProjectMilestone.hasAssumptions
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  assumption <-
                                                    decoratedProjectMilestone.milestone.assumptions
                                                ) yield {
                                                  // Same subsection shape as current conditions, with
                                                  // illustrations labelled "Assumptions".
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                      """),
                                                      _display_(
                                                        _root_.txt.SubSection(assumption.title)(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                        """),
                                                              _display_(
                                                                _root_.txt.Text(
                                                                  assumption.description
                                                                )
                                                              ),
                                                              format.raw("""
                          """),
                                                              _display_(
                                                                _root_.latex.lib.book.txt
                                                                  .ProjectMilestoneContextIllustrationImages(
                                                                    assumption,
                                                                    Some("Assumptions"),
                                                                    outputContext,
                                                                    decoratedProjectMilestone
                                                                  )
                                                              ),
                                                              format.raw("""
                      """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Open Questions",
                                          visible = decoratedProjectMilestone.hasOpenQuestions
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  openQuestion <-
                                                    decoratedProjectMilestone.milestone.openQuestions
                                                ) yield {
                                                  // Same subsection shape as current conditions, with
                                                  // illustrations labelled "Open Questions".
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.txt.SubSection(openQuestion.title)(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Text(
                                                                  openQuestion.description
                                                                )
                                                              ),
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.latex.lib.book.txt
                                                                  .ProjectMilestoneContextIllustrationImages(
                                                                    openQuestion,
                                                                    Some("Open Questions"),
                                                                    outputContext,
                                                                    decoratedProjectMilestone
                                                                  )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Influencers & Stakeholders",
                                          visible =
                                            decoratedProjectMilestone.hasInfluencers || decoratedProjectMilestone.hasInfluencingPrinciples
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                _root_.txt.SubSection(
                                                  "People",
                                                  visible = decoratedProjectMilestone.hasInfluencers
                                                )(
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.latex.lib.txt.Itemize(
                                                          decoratedProjectMilestone.influencers
                                                            .map { x => x.title }
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                )
                                              ),
                                              format.raw("""
                    """),
                                              _display_(
                                                _root_.txt.SubSection(
                                                  "Principles",
                                                  visible = decoratedProjectMilestone.hasInfluencingPrinciples
                                                )(
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.latex.lib.txt.Dictionary(
                                                          decoratedProjectMilestone.influencingPrinciples
                                                            .map { p =>
                                                              // Each principle becomes a title-to-text pair that
                                                              // uses only its first description. Later
                                                              // descriptions are dropped, and a principle with no
                                                              // description shows "-". For example, descriptions A
                                                              // and B show A. The enclosing section's own visible
                                                              // flag combines influencers and principles but not
                                                              // hasStakeholders. With stakeholders and neither of
                                                              // the other two, that flag is false.
                                                              p.title -> p.descriptions.headOption
                                                                .map(_.value)
                                                                .getOrElse("-")
                                                            }
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                )
                                              ),
                                              format.raw("""
                    """),
                                              _display_(
                                                _root_.txt.SubSection(
                                                  "Stakeholders",
                                                  visible = decoratedProjectMilestone.hasStakeholders
                                                )(
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.latex.lib.txt.Itemize(
                                                          decoratedProjectMilestone.stakeholders
                                                            .map { x => x.title }
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                )
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
            """)
                                    )
                                  )
                                )
                              ),
                              format.raw("""

            """),
                              _display_(
                                _root_.txt.Chapter(
                                  "Analysis",
                                  visible =
                                    decoratedProjectMilestone.hasRequirements || decoratedProjectMilestone.hasSecurityImpact || decoratedProjectMilestone.hasComplianceImpact
                                )(
                                  _display_(
                                    Seq[Any](
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Functional Requirements",
                                          visible = decoratedProjectMilestone.hasFunctionalRequirements
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  requirement <-
                                                    decoratedProjectMilestone.milestone.functionalRequirements
                                                ) yield {
                                                  // Functional requirement headings join the title and
                                                  // the weight name with " - ". A requirement titled
                                                  // Login with a weight named W is headed "Login - W".
                                                  // The Analysis chapter is gated by the broader
                                                  // hasRequirements together with the security and
                                                  // compliance flags, while each requirement section
                                                  // uses its own finer flag. A chapter can therefore
                                                  // show with only some of its sections present.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                      """),
                                                      _display_(
                                                        _root_.txt.SubSection(
                                                          requirement.title + " - " + requirement.weight.name
                                                        )(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                          """),
                                                              _display_(
                                                                _root_.txt.Text(
                                                                  requirement.description
                                                                )
                                                              ),
                                                              format.raw("""
                      """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Quality Attribute Requirements",
                                          visible = decoratedProjectMilestone.hasQualityAttributeRequirements
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  requirement <-
                                                    decoratedProjectMilestone.milestone.qualityAttributeRequirements
                                                ) yield {
                                                  // Quality attribute requirements use the same "title
                                                  // - weight" heading. Their body is rendered from
                                                  // descriptionList as a dictionary instead of free
                                                  // text, so each entry prints as a labelled pair.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.txt.SubSection(
                                                          requirement.title + " - " + requirement.weight.name
                                                        )(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.latex.lib.txt.Dictionary(
                                                                  requirement.descriptionList
                                                                )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Constraints",
                                          visible = decoratedProjectMilestone.hasConstraints
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  requirement <-
                                                    decoratedProjectMilestone.milestone.constraints
                                                ) yield {
                                                  // Constraints reuse the requirement layout: a "title
                                                  // - weight" heading and a plain text body, with no
                                                  // illustrations.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.txt.SubSection(
                                                          requirement.title + " - " + requirement.weight.name
                                                        )(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Text(
                                                                  requirement.description
                                                                )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Security & Compliance",
                                          visible =
                                            decoratedProjectMilestone.hasSecurityImpact || decoratedProjectMilestone.hasComplianceImpact
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                            """),
                                              _display_(
                                                for (
                                                  securityImpactDiagram <-
                                                    outputContext.outputs(
                                                      Some(Pdf),
                                                      Some(TikzSecurityImpactDiagram),
                                                      Some(view.view),
                                                      List(decoratedProjectMilestone.milestone)
                                                    )
                                                ) yield {
                                                  // Security diagrams are looked up as Pdf outputs of
                                                  // the Tikz security impact diagram for this view
                                                  // (view.view) and this milestone. The impact
                                                  // diagrams further down are Eps outputs and do not
                                                  // pass a view. Every matching output becomes an
                                                  // image captioned "Security Impact". No match gives
                                                  // no image, and several matches give several images
                                                  // with the same caption.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                                """),
                                                      _display_(
                                                        _root_.txt.Image(
                                                          Some("Security Impact"),
                                                          securityImpactDiagram
                                                        )
                                                      ),
                                                      format.raw("""
                            """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                            """),
                                              _display_(
                                                _root_.latex.lib.txt.Dictionary(
                                                  decoratedProjectMilestone.milestone.complianceConcerns
                                                    .map { concern =>
                                                      // Compliance concerns become name-to-description
                                                      // pairs. The dictionary is emitted whenever the
                                                      // section shows, including when only
                                                      // hasSecurityImpact is true, because it is not
                                                      // guarded by hasComplianceImpact on its own.
                                                      concern.name -> concern.description
                                                    }
                                                )
                                              ),
                                              format.raw("""

                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

            """)
                                    )
                                  )
                                )
                              ),
                              format.raw("""

            """),
                              _display_(
                                _root_.txt.Chapter("Solution")(
                                  _display_(
                                    Seq[Any](
                                      format.raw("""
                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Solution Description",
                                          visible = decoratedProjectMilestone.hasSolutions
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  solution <-
                                                    decoratedProjectMilestone.milestone.solutions
                                                ) yield {
                                                  // The Solution chapter takes no visibility flag, so
                                                  // its heading is always emitted for a defined
                                                  // milestone, even when every section inside is
                                                  // hidden. Each solution is a subsection with text
                                                  // and illustrations. The title check further down is
                                                  // an exact, case-sensitive match, so a title of
                                                  // "solution" still gets the "Solution" label.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.txt.SubSection(solution.title)(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Text(
                                                                  solution.description
                                                                )
                                                              ),
                                                              format.raw("""
                            """),
                                                              // no subtitle when the solution is itself titled "Solution"
                                                              _display_(
                                                                _root_.latex.lib.book.txt
                                                                  .ProjectMilestoneContextIllustrationImages(
                                                                    solution,
                                                                    if (solution.title == "Solution")
                                                                      None
                                                                    else
                                                                      Some("Solution"),
                                                                    outputContext,
                                                                    decoratedProjectMilestone
                                                                  )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""

                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""

                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Impact",
                                          visible = decoratedProjectMilestone.hasImpact
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                        """),
                                              _display_(
                                                if (decoratedProjectMilestone.hasImpactOnBusinessCapabilities) {
                                                  // Each impact diagram block is guarded by its own
                                                  // has-flag. Each looks up outputs by Eps format,
                                                  // diagram type and milestone. The milestones
                                                  // argument is passed by name, so the view argument
                                                  // keeps its default and the lookup is not narrowed
                                                  // to this view, unlike the security diagram.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                            """),
                                                      _display_(
                                                        for (
                                                          impactDiagram <-
                                                            outputContext.outputs(
                                                              Some(Eps),
                                                              Some(ProjectMilestoneBusinessCapabilityImpactDiagram),
                                                              milestones = List(decoratedProjectMilestone.milestone)
                                                            )
                                                        ) yield {
                                                          // One image per matching business capability
                                                          // diagram, all sharing the caption "Impact on
                                                          // Business Capabilities". An empty lookup adds only
                                                          // whitespace.
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                                """),
                                                              _display_(
                                                                _root_.txt.Image(
                                                                  Some("Impact on Business Capabilities"),
                                                                  impactDiagram
                                                                )
                                                              ),
                                                              format.raw("""
                            """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                        """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                  """),
                                              _display_(
                                                if (decoratedProjectMilestone.hasImpactOnBuildingBlocks) {
                                                  // Building block diagrams follow the same guarded,
                                                  // Eps-based lookup as business capabilities.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""

                        """),
                                                      _display_(
                                                        for (
                                                          impactDiagram <-
                                                            outputContext.outputs(
                                                              Some(Eps),
                                                              Some(ProjectMilestoneArchitectureBuildingBlockImpactDiagram),
                                                              milestones = List(decoratedProjectMilestone.milestone)
                                                            )
                                                        ) yield {
                                                          // Every building block diagram found is captioned
                                                          // "Impact on Architecture Building Blocks".
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Image(
                                                                  Some("Impact on Architecture Building Blocks"),
                                                                  impactDiagram
                                                                )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                  """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                  """),
                                              _display_(
                                                if (decoratedProjectMilestone.hasImpactOnPlatforms) {
                                                  // Platform diagrams are gated by
                                                  // hasImpactOnPlatforms and looked up the same way.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                      """),
                                                      _display_(
                                                        for (
                                                          impactDiagram <-
                                                            outputContext.outputs(
                                                              Some(Eps),
                                                              Some(ProjectMilestoneItPlatformImpactDiagram),
                                                              milestones = List(decoratedProjectMilestone.milestone)
                                                            )
                                                        ) yield {
                                                          // Every platform diagram found is captioned "Impact
                                                          // on Platforms".
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                          """),
                                                              _display_(
                                                                _root_.txt.Image(
                                                                  Some("Impact on Platforms"),
                                                                  impactDiagram
                                                                )
                                                              ),
                                                              format.raw("""
                      """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                  """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                    """),
                                              _display_(
                                                if (decoratedProjectMilestone.hasImpactOnSystems) {
                                                  // hasImpactOnSystems gates both this diagram block
                                                  // and the "Impacted Systems" table after the Impact
                                                  // section. Turning it off removes both.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        for (
                                                          impactDiagram <-
                                                            outputContext.outputs(
                                                              Some(Eps),
                                                              Some(ProjectMilestoneItSystemImpactDiagram),
                                                              milestones = List(decoratedProjectMilestone.milestone)
                                                            )
                                                        ) yield {
                                                          // Every system diagram found is captioned "Impact on
                                                          // Systems".
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Image(
                                                                  Some("Impact on Systems"),
                                                                  impactDiagram
                                                                )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                    """),
                                              _display_(
                                                if (decoratedProjectMilestone.hasImpactOnContainers) {
                                                  // Container diagrams are gated by
                                                  // hasImpactOnContainers. No table corresponds to
                                                  // containers.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        for (
                                                          impactDiagram <-
                                                            outputContext.outputs(
                                                              Some(Eps),
                                                              Some(ProjectMilestoneItContainerImpactDiagram),
                                                              milestones = List(decoratedProjectMilestone.milestone)
                                                            )
                                                        ) yield {
                                                          // Every container diagram found is captioned "Impact
                                                          // on Containers".
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Image(
                                                                  Some("Impact on Containers"),
                                                                  impactDiagram
                                                                )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                    """),
                                              _display_(
                                                if (decoratedProjectMilestone.hasImpactOnIntegrations) {
                                                  // hasImpactOnIntegrations gates both this diagram
                                                  // block and the "Impacted Integrations" table after
                                                  // the Impact section.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        for (
                                                          impactDiagram <-
                                                            outputContext.outputs(
                                                              Some(Eps),
                                                              Some(ProjectMilestoneItSystemIntegrationImpactDiagram),
                                                              milestones = List(decoratedProjectMilestone.milestone)
                                                            )
                                                        ) yield {
                                                          // Every integration diagram found is captioned
                                                          // "Impact on System Integrations".
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Image(
                                                                  Some("Impact on System Integrations"),
                                                                  impactDiagram
                                                                )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                    """),
                                              _display_(
                                                if (decoratedProjectMilestone.hasImpactOnTechnologies) {
                                                  // This is the last diagram block inside Impact. The
                                                  // two impacted tables that follow are subsections
                                                  // placed after the Impact section closes, directly
                                                  // in the Solution chapter. Each table is wrapped in
                                                  // \scriptsize before and \normalsize after. Dropping
                                                  // the \normalsize would leave all later text at the
                                                  // smaller size. These tables are built from the
                                                  // view, not from the milestone alone.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        for (
                                                          impactDiagram <-
                                                            outputContext.outputs(
                                                              Some(Eps),
                                                              Some(ProjectMilestoneTechnologyImpactDiagram),
                                                              milestones = List(decoratedProjectMilestone.milestone)
                                                            )
                                                        ) yield {
                                                          // Every technology diagram found is captioned
                                                          // "Impact on Technologies".
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Image(
                                                                  Some("Impact on Technologies"),
                                                                  impactDiagram
                                                                )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
                """),
                                      _display_(
                                        _root_.txt.SubSection(
                                          "Impacted Systems",
                                          visible = decoratedProjectMilestone.hasImpactOnSystems
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                        """),
                                              format.raw("""\scriptsize
                            """),
                                              _display_(
                                                _root_.latex.lib.tables.txt.LongTable(
                                                  ProjectMilestoneImpactOnSystemsTable(view).table,
                                                  Some(
                                                    decoratedProjectMilestone.milestone.title + " impact on IT Systems"
                                                  )
                                                )
                                              ),
                                              format.raw("""
                  """),
                                              format.raw("""\normalsize
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
                """),
                                      _display_(
                                        _root_.txt.SubSection(
                                          "Impacted Integrations",
                                          visible = decoratedProjectMilestone.hasImpactOnIntegrations
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                  """),
                                              format.raw("""\scriptsize
                            """),
                                              _display_(
                                                _root_.latex.lib.tables.txt.LongTable(
                                                  ProjectMilestoneImpactOnIntegrationsTable(view).table,
                                                  Some(
                                                    decoratedProjectMilestone.milestone.title + " impact on IT System Integrations"
                                                  )
                                                )
                                              ),
                                              format.raw("""
                  """),
                                              format.raw("""\normalsize
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
            """)
                                    )
                                  )
                                )
                              ),
                              format.raw("""

            """),
                              _display_(
                                _root_.txt.Chapter(
                                  "Followup",
                                  visible =
                                    decoratedProjectMilestone.hasCostImpact || decoratedProjectMilestone.hasKpi || decoratedProjectMilestone.hasConsequences
                                )(
                                  _display_(
                                    Seq[Any](
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "KPI",
                                          decoratedProjectMilestone.hasKpi
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  kpi <- decoratedProjectMilestone.milestone.kpi
                                                ) yield {
                                                  // The KPI section gets its visibility flag
                                                  // positionally, not by name. KPIs render as a title
                                                  // and text only, with no illustrations. The Followup
                                                  // chapter shows if any of cost impact, KPI or
                                                  // consequences is present.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.txt.SubSection(kpi.title)(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Text(kpi.description)
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Cost Impact",
                                          decoratedProjectMilestone.hasCostImpact
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              format.raw("""\scriptsize

                    """),
                                              _display_(
                                                for (
                                                  table <-
                                                    ProjectMilestonePricingTables(
                                                      decoratedProjectMilestone
                                                    ).tables
                                                ) yield {
                                                  // Emits one long table per pricing table, all with
                                                  // the caption "<milestone title> cost impact". A
                                                  // milestone titled Go Live gives "Go Live cost
                                                  // impact". The \scriptsize before the loop and the
                                                  // \normalsize after it span all tables together.
                                                  // With no tables, only the two size switches remain.
                                                  // The section's flag is passed positionally.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.latex.lib.tables.txt.LongTable(
                                                          table,
                                                          Some(
                                                            decoratedProjectMilestone.milestone.title + " cost impact"
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""
                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""

                    """),
                                              format.raw("""\normalsize
                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

                """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Consequences",
                                          visible = decoratedProjectMilestone.hasConsequences
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                    """),
                                              _display_(
                                                for (
                                                  consequence <-
                                                    decoratedProjectMilestone.milestone.consequences
                                                ) yield {
                                                  // Consequences pass None as the illustration label,
                                                  // unlike the Context items, which pass their section
                                                  // name.
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                        """),
                                                      _display_(
                                                        _root_.txt.SubSection(consequence.title)(
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.txt.Text(
                                                                  consequence.description
                                                                )
                                                              ),
                                                              format.raw("""
                            """),
                                                              _display_(
                                                                _root_.latex.lib.book.txt
                                                                  .ProjectMilestoneContextIllustrationImages(
                                                                    consequence,
                                                                    None,
                                                                    outputContext,
                                                                    decoratedProjectMilestone
                                                                  )
                                                              ),
                                                              format.raw("""
                        """)
                                                            )
                                                          )
                                                        )
                                                      ),
                                                      format.raw("""

                    """)
                                                    )
                                                  )
                                                }
                                              ),
                                              format.raw("""

                """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""

            """)
                                    )
                                  )
                                )
                              ),
                              format.raw("""

            """),
                              _display_(
                                _root_.txt.Chapter(
                                  "Appendix",
                                  false,
                                  decoratedProjectMilestone.hasLinks
                                )(
                                  _display_(
                                    Seq[Any](
                                      format.raw("""
              """),
                                      _display_(
                                        _root_.txt.Section(
                                          "Links",
                                          decoratedProjectMilestone.hasLinks
                                        )(
                                          _display_(
                                            Seq[Any](
                                              format.raw("""
                  """),
                                              _display_(
                                                _root_.txt.Environment("itemize")(
                                                  _display_(
                                                    Seq[Any](
                                                      format.raw("""
                      """),
                                                      _display_(
                                                        for (
                                                          link <-
                                                            decoratedProjectMilestone.milestone.links
                                                        ) yield {
                                                          // Each link is written as an \item followed by the
                                                          // link inside an itemize environment. LaTeX rejects
                                                          // an itemize that contains no \item, so this relies
                                                          // on at least one link existing whenever the Links
                                                          // section shows. The Appendix chapter passes a
                                                          // literal false and hasLinks positionally, so their
                                                          // meaning depends on the parameter order of Chapter.
                                                          _display_(
                                                            Seq[Any](
                                                              format.raw("""
                          """),
                                                              format.raw("""\item """),
                                                              _display_(
                                                                _root_.latex.lib.txt.SimpleLink(link)
                                                              ),
                                                              format.raw("""
                      """)
                                                            )
                                                          )
                                                        }
                                                      ),
                                                      format.raw("""
                  """)
                                                    )
                                                  )
                                                )
                                              ),
                                              format.raw("""

              """)
                                            )
                                          )
                                        )
                                      ),
                                      format.raw("""
            """)
                                    )
                                  )
                                )
                              ),
                              format.raw("""



        """)
                            )
                          )
                        )
                      ),
                      format.raw("""
    """)
                    )
                  )
              })
            )
          )
        })
      )
    )

  /**
   * Identical to apply. This is the render entry point of the three-argument template interface,
   * for callers that handle templates generically.
   */
  def render(
      townPlan: TownPlan,
      outputContext: OutputContext,
      view: CompiledProjectMilestoneOverview
  ): play.twirl.api.TxtFormat.Appendable =
    // The three arguments are forwarded unchanged and in their declared order, so render yields
    // whatever apply yields for the same inputs. Because the whole layout lives in apply, a change
    // there reaches render and f together, with no second copy to keep in step.
    apply(townPlan, outputContext, view)

  /**
   * The template as a plain function value, for places that expect a function rather than the
   * object.
   */
  def f: (
      TownPlan,
      OutputContext,
      CompiledProjectMilestoneOverview
  ) => play.twirl.api.TxtFormat.Appendable =
    (townPlan, outputContext, view) => apply(townPlan, outputContext, view)

  /**
   * Returns this object typed as its own singleton type.
   */
  def ref: this.type = this
}
